package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of keys that selects elements by their nested names. A key of "*" matches any
 * single element and a key of "**" (globstar) matches any number of levels. Examples:
 * <p>
 * ["Shapelayer 1", "**", "Red 1"]
 * ["**", "Red 1"]
 * ["Red 1"]
 * ["*", "Red 1"]
 * ["**", "Red 1", "*"]
 */
public class KeyPath {

    /**
     * Built with Arrays.asList, this list cannot grow, so keys are only appended on copies made by
     * the copy constructor.
     */
    public final List<String> keys;
    @Nullable
    public KeyPathElement resolved;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public KeyPath(KeyPath toCopy) {
        // The copy gets a resizable ArrayList, which withKey relies on when it adds a key. The
        // resolved element is shared by reference, not copied.
        this.keys = new ArrayList<>(toCopy.keys);
        this.resolved = toCopy.resolved;
    }

    /**
     * Returns a copy of this key path with the given key appended.
     */
    @CheckResult
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public KeyPath withKey(String key) {
        KeyPath newKeyPath = new KeyPath(this);
        newKeyPath.keys.add(key);
        return newKeyPath;
    }

    /**
     * Returns a copy of this key path resolved to the given element.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public KeyPath withResolved(KeyPathElement resolved) {
        KeyPath newKeyPath = new KeyPath(this);
        newKeyPath.resolved = resolved;
        return newKeyPath;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public KeyPathElement getResolved() {
        return resolved;
    }

    /**
     * Does the provided key match this key path fully?
     * For example, "a.b.c" would match "a.b.c" not "a.b".
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean matchesFully(String key, int currentDepth) {
        // A depth past the last key never matches.
        if (currentDepth >= keys.size()) {
            return false;
        }
        boolean isLastDepth = currentDepth == keys.size() - 1;
        String keyPath = keys.get(currentDepth);
        boolean isGlob = keyPath.equals("**");
        if (!isGlob) {
            boolean matches = keyPath.equals(key) || keyPath.equals("*");
            // A plain or "*" key matches fully only at the last depth, or one before it when the
            // path ends in "**". For example, ["a", "**"] matches "a" at depth 0.
            return (isLastDepth || (currentDepth == keys.size() - 2 && endsWithGlobstar())) && matches;
        }
        // A globstar can be skipped when the next key equals this one. For example, ["**", "Red
        // 1"] matches "Red 1" fully at depth 0.
        boolean nextDepthMatches = !isLastDepth && keys.get(currentDepth + 1).equals(key);
        if (nextDepthMatches) {
            return currentDepth == keys.size() - 2 || (currentDepth == keys.size() - 3 && endsWithGlobstar());
        }
        if (isLastDepth) {
            return true;
        }
        int nextDepth = currentDepth + 1;
        // For example, ["**", "b", "c"] with key "x" at depth 0 fails here, because "c" is still
        // unmatched.
        if (nextDepth < keys.size() - 1) {
            // We are a globstar but there are more keys after the globstar we skipped.
            return false;
        }
        return keys.get(nextDepth).equals(key);
    }

    /**
     * Does the key at the given depth of this key path match the provided key?
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean matchesKey(String key, int currentDepth) {
        // "__container" matches at any depth, even past the last key.
        if (isContainer(key)) {
            return true;
        }
        if (currentDepth >= keys.size()) {
            return false;
        }
        return keys.get(currentDepth).equals(key) || keys.get(currentDepth).equals("**") || keys.get(currentDepth).equals("*");
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean shouldPropagate(String key, int depth) {
        if (key.equals("__container")) {
            return true;
        }
        // Descend while keys remain after this depth, or while a globstar can absorb more levels.
        return depth < keys.size() - 1 || keys.get(depth).equals("**");
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public int getMatchDepth(String key, int currentDepth) {
        // Returns how many key levels this element consumes. It is 0 for containers, for a
        // trailing "**" and for a "**" whose next key differs. It is 1 for a plain or "*" key, and
        // 2 when "**" is followed by this key.
        if (isContainer(key)) {
            return 0;
        }
        String keyPath = keys.get(currentDepth);
        if (!keyPath.equals("**")) {
            return 1;
        }
        if (currentDepth == keys.size() - 1) {
            return 0;
        }
        if (keys.get(currentDepth + 1).equals(key)) {
            return 2;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "KeyPath{" +
                "keys=" + keys +
                ",resolved=" + (resolved != null) +
                '}';
    }

    public final boolean isContainer(String key) {
        return key.equals("__container");
    }

    public final boolean endsWithGlobstar() {
        // An empty key list throws IndexOutOfBoundsException here.
        return keys.get(keys.size() - 1).equals("**");
    }
}
