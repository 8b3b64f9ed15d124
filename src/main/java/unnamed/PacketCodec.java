/*
 * Decodes a byte packet into a two-level map of tables, each inner map going from string names to
 * raw byte values, by using StructReader with a configurable text encoding.
 */
package unnamed;

import java.util.HashMap;

public class PacketCodec {
    public HashMap<String, HashMap<String, byte[]>> tables = new HashMap<>();
    public HashMap<String, Object> objectMap = new HashMap<>();
    public HashMap<String, Object> extraMap = new HashMap<>();
    public String encoding = "GBK";
    public StructReader codec = new StructReader();

    /**
     * Affects only later decode calls, because decode passes the encoding to the reader each time.
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void decode(byte[] data) {
        this.codec.wrap(data);
        this.codec.setServerEncoding(this.encoding);
        // Sample entries tell the reader the key and value types of the map
        HashMap<String, HashMap<String, byte[]>> mapTemplate = new HashMap<String, HashMap<String, byte[]>>(1);
        HashMap<String, byte[]> valueTemplate = new HashMap<String, byte[]>(1);
        valueTemplate.put("", new byte[0]);
        mapTemplate.put("", valueTemplate);
        // Replaces any tables from an earlier decode rather than merging new entries into them.
        this.tables = this.codec.readMap(mapTemplate, 0, false);
    }
}
