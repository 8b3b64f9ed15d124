/*
 * On each update, sets the target's scale to the value captured at construction; the parse context
 * is not used.
 */
package unnamed;

public class ScaleValueCallback implements AnimationOwner.CompositionTask {

  public final AnimationOwner target;

  public final float value;

  public ScaleValueCallback(AnimationOwner target, float value) {
    this.target = target;
    this.value = value;
  }

  @Override
  public void onUpdate(ParseContext context) {
    this.target.setScale(this.value);
  }
}
