/*
 * Wraps a string, which toString returns unchanged.
 */
package app.label;

final class TextToken {
  private final String text;

  TextToken(final String text) {
    this.text = text;
  }

  public String toString() {
    return text;
  }
}
