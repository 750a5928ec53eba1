/*
 * Turns a duration in seconds into a short label that keeps only its largest nonzero unit.
 */
package app.util;

public final class DurationFormatter {

    public final static DurationFormatter instance = new DurationFormatter();

    private final int[] splitDuration(long duration){
        int[] parts = new int[3];
        parts[0] = (int) (duration / 3600);
        int remainder = (int) (duration - parts[0] * 3600);
        parts[1] = remainder / 60;
        parts[2] = remainder - parts[1] * 60;
        return parts;
    }

    /**
     * Each later check overwrites result, so only the largest nonzero unit survives. For example,
     * 3725 splits into {1, 2, 5} and gives "1 hr", 125 gives "2 mins", 45 gives "45s", and 0 gives
     * an empty string.
     */
    public final String formatDuration(long duration){
        int[] parts = splitDuration(duration);
        String result = "";

        if(parts[2] > 0){
            result = parts[2] + "s";
        }

        if(parts[1] > 0){
            if(parts[1] == 1){
                result = parts[1] + " min";
            } else {
                result = parts[1] + " mins";
            }
        }

        if(parts[0] > 0){
            if(parts[0] == 1){
                result = parts[0] + " hr";
            } else {
                result = parts[0] + " hrs";
            }
        }

        return result;
    }

    private DurationFormatter() {}

}
