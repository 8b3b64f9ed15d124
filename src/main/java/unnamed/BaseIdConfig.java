/*
 * Declares forty-nine String accessors, id01 through id49, all abstract, so a concrete subclass
 * must supply every one of them; the class holds no fields or default values and never calls the
 * accessors itself.
 */
package unnamed;

/**
 * The ids id01 to id49 that a config subclass supplies.
 */
public abstract class BaseIdConfig {
    /**
     * Every accessor has the same shape and no rule is set here on null or empty returns, so
     * whatever a subclass returns goes straight to its callers; a subclass that leaves any one
     * unimplemented must itself be abstract.
     */
    public abstract String id01();
    public abstract String id02();
    public abstract String id03();
    public abstract String id04();
    public abstract String id05();
    public abstract String id06();
    public abstract String id07();
    public abstract String id08();
    public abstract String id09();
    public abstract String id10();
    public abstract String id11();
    public abstract String id12();
    public abstract String id13();
    public abstract String id14();
    public abstract String id15();
    public abstract String id16();
    public abstract String id17();
    public abstract String id18();
    public abstract String id19();
    public abstract String id20();
    public abstract String id21();
    public abstract String id22();
    public abstract String id23();
    public abstract String id24();
    public abstract String id25();
    public abstract String id26();
    public abstract String id27();
    public abstract String id28();
    public abstract String id29();
    public abstract String id30();
    public abstract String id31();
    public abstract String id32();
    public abstract String id33();
    public abstract String id34();
    public abstract String id35();
    public abstract String id36();
    public abstract String id37();
    public abstract String id38();
    public abstract String id39();
    public abstract String id40();
    public abstract String id41();
    public abstract String id42();
    public abstract String id43();
    public abstract String id44();
    public abstract String id45();
    public abstract String id46();
    public abstract String id47();
    public abstract String id48();
    /**
     * An accessor added to this list stops every concrete subclass from compiling until it is
     * implemented there.
     */
    public abstract String id49();
}
