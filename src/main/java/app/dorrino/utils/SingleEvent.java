/*
 * Wraps a value that is meant to be consumed once.
 */
package app.dorrino.utils;

public class SingleEvent<T> {
  private T content;
  private boolean handled = false;

  public SingleEvent(T content) {
    this.content = content;
  }

  private void setHandled(boolean handled) {
    this.handled = handled;
  }

  public boolean getHandled() {
    return handled;
  }

  /**
   * The first call returns the content and marks it handled. The second clears it and returns
   * null, and every call after that returns null.
   */
  public T getContent() {
    if (getHandled()) {
      setHandled(false);
      content = null;
    } else {
      setHandled(true);
    }

    return content;
  }
}
