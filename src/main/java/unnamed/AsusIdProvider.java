package unnamed;

/**
 * The device-id provider on ASUS devices, whose id service AsusDidSupplier reads.
 */
public class AsusIdProvider {
}
