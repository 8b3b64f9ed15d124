/*
 * Stores up to ten int values by slot. Bit n of mask marks slot n as set, and the fixed getters
 * return a default for absent slots.
 */
package unnamed;

import java.util.Arrays;

/**
 * 存储指定位置的元素存不存在，如果存在，返回它的对应的值
 */
public final class SlotMask {
    public int mask; // 按位记录对应位置是否有值
    public final int[] values = new int[10]; // 真正的数组

    /**
     * Bit 0x80 is slot 7; an absent slot gives 0xFFFF.
     */
    public int getSlot7() {
        if ((mask & 0x80) != 0) {
            return values[7];
        } else {
            return 0xFFFF;
        }
    }

    /**
     * Bit 0x2 is slot 1; an absent slot gives -1.
     */
    public int getSlot1() {
        if ((mask & 2) != 0) {
            return values[1];
        } else {
            return -1;
        }
    }

    public int getSlot5Or(int val) {
        if ((mask & 0x20) != 0) {
            return values[5];
        } else {
            return val;
        }
    }

    public int getSlot4Or(int val) {
        if ((mask & 0x10) != 0) {
            return values[4];
        } else {
            return val;
        }
    }

    public int size() {
        return Integer.bitCount(mask);
    }

    /**
     * Out-of-range slots are silently ignored, so mask bits 10 and above stay clear. For example,
     * set(3, 9) turns on bit 0x8.
     */
    public SlotMask set(int slot, int val) {
        if (slot < 0 || slot >= values.length) {
            return this;
        }
        mask |= (1 << slot);
        values[slot] = val;
        return this;
    }

    public boolean has(int slot) {
        return ((1 << slot) & mask) != 0;
    }

    /**
     * Ignores the mask. Because set and clear always update bits and values together, an unset
     * slot reads 0.
     */
    public int get(int slot) {
        return values[slot];
    }

    public void clear() {
        mask = 0;
        Arrays.fill(values, 0);
    }

    /**
     * Merges rather than replaces: slots set in sm overwrite this object's values, and all other
     * slots keep theirs.
     */
    public void copyFrom(SlotMask sm) {
        for (int i = 0; i < values.length; ++i) {
            if (sm.has(i)) {
                set(i, sm.get(i));
            }
        }
    }
}
