/*
 * Lets a caller ask whether an adapter position is in the last row, in the last column, or last on
 * its page.
 */
package com.zentafen.mcr_s5.utils.recyclerviewutils;

public interface PageDecorationLastJudge {

    boolean isLastRow(int viewPosition);

    boolean isLastColumn(int viewPosition);

    boolean isPageLast(int viewPosition);

}
