package unnamed;

/**
 * The daily turntable's slots: AppConfig.AdSlot's names.
 */
public class AdSlots extends AppConfig.AdSlot {
}
