package customtabs;

/**
 * The remote custom tabs service, as DiaryEntryDaoImpl.sendSessionRequest reaches it.
 */
public interface SessionCallback {
}
