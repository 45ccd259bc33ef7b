// Stand-in for datastore-core's ReplaceFileCorruptionHandler (obfuscated as t0.a_2); only passed on to
// a store, no members are called.
package t0;

public class a_2 {
}
