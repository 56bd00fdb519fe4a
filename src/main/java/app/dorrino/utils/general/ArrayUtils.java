/*
 * Returns true only for a non-empty array in which every element is zero. An empty array gives
 * false.
 */
package app.dorrino.utils.general;

public abstract class ArrayUtils {
    public static boolean isAllZero(int[] array) {
        if(array.length < 1)
            return false;

        for(int n : array) {
            if(n != 0)
                return false;
        }

        return true;
    }
}
