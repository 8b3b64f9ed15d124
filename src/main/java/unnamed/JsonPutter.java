package unnamed;

/**
 * The header writing helpers of {@link JsonSetter}, under the name the telephony part uses.
 */
public class JsonPutter extends JsonSetter {
}
