/*
 * Callback a button fires once, when a tap starts its animation.
 */
package welnevia.cc;

public interface button_click {
    void on_pressed();
}
