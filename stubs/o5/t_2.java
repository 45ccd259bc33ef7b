// Stand-in for material's ShapePath (obfuscated as o5.t_2); only a parameter type of an abstract hook,
// no members are called.
package o5;

public class t_2 {
}
