/*
 * Holds an int array named RecyclerView and constants that index into it; for example
 * RecyclerView_spanCount is 2, picking the third entry.
 */
package android.support.v7.e;

public final class b {
    public static final int[] RecyclerView = new int[] {16842948, 2130772204, 2130772205, 2130772206, 2130772207};
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
}
