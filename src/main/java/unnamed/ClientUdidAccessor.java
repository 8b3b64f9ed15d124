/*
 * Adapts the "clientudid" entry of an IdStore to the generic IdStore.Accessor contract, casting
 * each Object value to String and leaving validity and equality checks to IdUtils.
 */
package unnamed;

public class ClientUdidAccessor implements IdStore.Accessor {

  public final IdStore store;

  @Override
  public boolean isValid(Object value) {
    return IdUtils.isValid((String) value);
  }

  @Override
  public void save(Object value) {
    store.put("clientudid", (String) value);
  }

  @Override
  public Object load() {
    return store.get("clientudid");
  }

  @Override
  public boolean isSame(Object first, Object second) {
    return IdUtils.isSame((String) first, (String) second);
  }

  @Override
  public Object resolve(Object clientUDID, Object iid, IdStore otherStore) {
    // With another store present, that store picks the client UDID from the candidate and the iid;
    // with null, the candidate is returned as-is.
    return otherStore != null ? otherStore.resolveClientUdid((String) clientUDID, (String) iid) : (String) clientUDID;
  }

  public ClientUdidAccessor(IdStore store) {
    this.store = store;
  }
}
