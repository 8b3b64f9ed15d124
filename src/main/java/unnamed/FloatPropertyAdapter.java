package unnamed;

/**
 * Bridges the FloatValueProperty get/set contract to a FloatTarget's own value accessors.
 */
public final class FloatPropertyAdapter extends FloatValueProperty<FloatTarget> {
  public FloatPropertyAdapter(String property) {
    super(property);
  }

  @Override
  public void setValue(FloatTarget target, float value) {
    target.setValue(value);
  }

  @Override
  public Float get(FloatTarget target) {
    return target.getValue();
  }
}
