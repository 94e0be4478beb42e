/*
 * Holds one more-apps entry, identified only by its package name.
 */
package com.solrator.traditional.photo.suit.photo.editor.model;

/**
 * One promoted app of the more-apps feed; url is its icon's address.
 */
public class AdsItem {
    public String name;
    public String packageName;
    public String url;

    // Two entries of one package are the same app, so the merge in AdsActivity adds no twins.
    @Override
    public boolean equals(Object o) {
        // packageName must not be null, or equals and hashCode throw; name and url play no part,
        // so entries that differ only in them still match.
        return o instanceof AdsItem && packageName.equals(((AdsItem) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
