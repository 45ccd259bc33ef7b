// Stand-in for the ad SDK's ad format of a request, and its name.
package requests;

public final class RequestFormat {
    private final String name;

    private RequestFormat(String name) {
        this.name = name;
    }

    public static RequestFormat of(AdRequest request) {
        return new RequestFormat(request.format);
    }

    public static String format(RequestFormat format) {
        return format.name;
    }
}
