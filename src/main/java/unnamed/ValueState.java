package unnamed;

/** The running sum and count of the values recorded under one key. */
public class ValueState {
    public float sum;
    public int count;

    public void update(float value) {
        sum += value;
        count++;
    }
}
