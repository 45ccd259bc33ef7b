// Stand-in for the ad SDK's future type (like Guava's ListenableFuture).
package util;

import java.util.concurrent.Future;

public interface AsyncResult extends Future<Object> {
}
