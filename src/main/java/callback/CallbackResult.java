package callback;

/** What a Callback is told when the call it waited for has finished. */
public final class CallbackResult {
}
