/*
 * Copies declarations into a new map so entries can be removed or changed before output, then
 * writes them out in their stored order.
 */
package app.settings.model.css;

/**
 * A copy of some declarations, which can be changed without touching the original, and written as
 * CSS.
 */
public class PropertyBlock extends Properties {

    public PropertyBlock(Properties properties) {
        // Only the map entries are copied, and strings cannot change, so later puts or removals on
        // either side do not reach the other.
        values.putAll(properties.values);
    }

    /**
     * Writes each declaration as "name: value;". SINGLE_LINE puts one space between them. An empty
     * block gives "".
     */
    public String format(Layout layout) {
        StringBuilder builder = new StringBuilder();
        for (String name : values.keySet()) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            // For example, font-weight bold then font-style italic gives "font-weight: bold;
            // font-style: italic;".
            builder.append(name).append(": ").append(values.get(name)).append(";");
        }
        return builder.toString();
    }
}
