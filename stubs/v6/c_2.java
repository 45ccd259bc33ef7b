// Stand-in for firebase-encoders' FieldDescriptor (obfuscated as v6.c_2): the name of one encoded
// field, made by b(name) like FieldDescriptor.of(name).
package v6;

public final class c_2 {
    public final String name;

    private c_2(String name) {
        this.name = name;
    }

    public static c_2 b(String name) {
        return new c_2(name);
    }
}
