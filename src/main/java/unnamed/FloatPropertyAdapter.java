package unnamed;

/**
 * Bridges the FloatProperty get/set contract to a FloatTarget's own value accessors.
 */
public final class FloatPropertyAdapter extends FloatProperty<FloatTarget> {
  public FloatPropertyAdapter(String property) {
    super(property);
  }

  @Override
  public void setFloatValue(FloatTarget target, float value) {
    target.setValue(value);
  }

  @Override
  public Float get(FloatTarget target) {
    return target.getValue();
  }
}
