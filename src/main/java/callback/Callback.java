package callback;

/** Told once when an asynchronous call, such as the ads set-up, has finished. */
public interface Callback {

  void onResult(CallbackResult result);
}
