/*
 * Lists the two map backend identifiers, GMAP and AMAP.
 */
package app.map;

public enum MapType {
    GMAP,
    AMAP
}
