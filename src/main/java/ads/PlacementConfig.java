package ads;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PlacementConfig {

    //  Ad network providers by priority
    public HashMap<Integer, AdNetwork> priority;
    //this is the flag to determine the mode of operation
    public int adIterationMode;
    //click frequency for fullscreen ads
    public int fullScreenClickFrequency;

    /**
     * Defaults are adIterationMode 1 and fullScreenClickFrequency 2. The priority map is stored as
     * given, not copied.
     */
    public PlacementConfig(HashMap priority) {
        this.adIterationMode = 1;
        this.fullScreenClickFrequency = 2;
        this.priority = priority;
    }

    public String toString() {
        return "PlacementConfig(priority=" + this.priority + ", adIterationMode="
                + androidx.recyclerview.widget.AdIterationModes.name(this.adIterationMode)
                + ", fullScreenClickFrequency=" + this.fullScreenClickFrequency + ')';
    }

    /**
     * Uses the same three fields as equals, so equal configs hash alike. For example, priority
     * hash h with the defaults gives (w.EnumOrdinals.ordinal(1) + 31h) * 31 + 2.
     */
    public int hashCode() {
        int result = this.priority.hashCode() * 31;
        return ((w.EnumOrdinals.ordinal(this.adIterationMode) + result) * 31) + this.fullScreenClickFrequency;
    }

    public boolean equals(Object the) {
        if (this == the) {
            return true;
        } else if (!(the instanceof PlacementConfig)) {
            return false;
        } else {
            PlacementConfig other = (PlacementConfig) the;
            if (!Intrinsics.areEqual(this.priority, other.priority)) {
                return false;
            } else if (this.adIterationMode != other.adIterationMode) {
                return false;
            } else {
                return this.fullScreenClickFrequency == other.fullScreenClickFrequency;
            }
        }
    }
}
