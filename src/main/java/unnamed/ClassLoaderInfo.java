/*
 * Pairs a name with a class loader as a plain holder; both fields are public and can be reassigned
 * after construction.
 */
package unnamed;

public class ClassLoaderInfo {

    public String name;
    public ClassLoader loader;

    public ClassLoaderInfo(String name, ClassLoader classLoader) {
        this.name = name;
        this.loader = classLoader;
    }

    public String getName() {
        return this.name;
    }

    public ClassLoader getLoader() {
        return this.loader;
    }
}
