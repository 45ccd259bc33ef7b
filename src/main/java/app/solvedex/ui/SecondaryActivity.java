package app.solvedex.ui;

/**
 * The Settings button's screen: a BaseActivity with the options menu and nothing of its own yet.
 */
public class SecondaryActivity extends BaseActivity {
}
