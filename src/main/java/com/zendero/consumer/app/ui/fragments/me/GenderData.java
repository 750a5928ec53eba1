/*
 * Immutable value holding an int index and a hasData flag, with value equality over both fields
 * and a matching hash and string form.
 */
package com.zendero.consumer.app.ui.fragments.me;

public final class GenderData {

    private final boolean hasData;
    private final int index;

    public GenderData(final int index, final boolean hasData) {
        this.index = index;
        this.hasData = hasData;
    }

    public final boolean getHasData() {
        return hasData;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) return true;
        // Anything that is not a GenderData, null included, is unequal, since instanceof is false
        // for null.
        if(object instanceof GenderData == false) return false;
        final GenderData other = (GenderData) object;
        if(index != other.index) return false;
        if(hasData != other.hasData) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // The hash is index times 31, plus one when hasData is set, wrapping on int overflow.
        // Index 2 gives 63 with hasData true and 62 with it false, so objects equal under equals
        // always hash alike.
        int result = 31 * index;
        result = result + (hasData ? 1 : 0);
        return result;
    }
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("GenderData").append("(");
        builder.append("index").append("=").append(index).append(", ");
        builder.append("hasData").append("=").append(hasData);
        builder.append(")");
        return builder.toString();
    }
}
