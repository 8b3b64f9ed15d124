/*
 * Listener that, when the keyframe animation's value changes, shows the target layer exactly when
 * the current value equals 1.0.
 */
package unnamed;

public class ToggleCallback implements KeyframeAnimation.Listener {
  public final BaseLayer target;
  public final KeyframeAnimation source;

  public ToggleCallback(BaseLayer target, KeyframeAnimation source) {
    this.target = target;
    this.source = source;
  }

  @Override
  public void onValueChanged() {
    // Any other value, such as 0.5, hides the layer.
    BaseLayer.setVisible(this.target, ((Float) this.source.getValue()).floatValue() == 1.0F);
  }
}
