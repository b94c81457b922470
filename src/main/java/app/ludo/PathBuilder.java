/*
 * Computes, for one player colour, an ordered list of 57 screen points, one per track position, by
 * walking index 0..56 through a chain of index bands. Each band puts its cells on a straight line
 * measured from that colour's anchor in whole gridStep multiples, plus small designWidth or
 * designHeight nudges. Colour 1 measures from centerX/centerY, 2 from homeX/homeY, 3 from
 * blueHomeX/blueHomeY and 4 from yardX/yardY. All of these are read statically from BoardScreen
 * and GameConfig at call time, so they must already hold layout values. No state is kept between
 * calls, and each call returns a new list.
 */
package app.ludo;

import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;


import static app.ludo.BoardScreen.blueHomeX;
import static app.ludo.BoardScreen.blueHomeY;
import static app.ludo.BoardScreen.centerX;
import static app.ludo.BoardScreen.centerY;
import static app.ludo.BoardScreen.gridStep;
import static app.ludo.BoardScreen.homeX;
import static app.ludo.BoardScreen.homeY;
import static app.ludo.BoardScreen.yardX;
import static app.ludo.BoardScreen.yardY;
import static app.ludo.GameConfig.designHeight;
import static app.ludo.GameConfig.designWidth;

/**
 * Static helper that turns a player colour into the screen coordinates of every track step that
 * player's token can stand on, in layout units from BoardScreen and GameConfig.
 */
public class PathBuilder {

    // Builds the 57 track positions (0..56) for the given player colour (1..4).
    public static ArrayList<Vector2> buildPath(int color) {
        // The list starts empty; a colour outside 1..4 matches no branch in any band, so nothing
        // is ever added.
        ArrayList<Vector2> path = new ArrayList<>();

        // The bound is inclusive, giving 57 iterations; exactly one cell is added per iteration
        // for a valid colour, which keeps list size and position numbers aligned.
        for (int i = 0; i <= 56; i++) {

            // Four fresh cells are made every pass so each list entry is a distinct object;
            // reusing one cell across passes would leave every entry pointing at the last position
            // set.
            Vector2 point1 = new Vector2();
            Vector2 point2 = new Vector2();
            Vector2 point3 = new Vector2();
            Vector2 point4 = new Vector2();
            // The else-if chain picks the first upper bound the index does not exceed, giving
            // thirteen bands of 5, 6, 2, 5, 6, 2, 5, 6, 2, 5, 6, 1 and 6 cells, which sum to 57.
            // Moving a bound shifts cells between neighbouring bands without changing the total.
            if (i <= 4) {
                if (color == 1) {
                    // i=0 gives (centerX, centerY + designHeight*0.005f) and i=4 gives centerY +
                    // 4*gridStep plus the same nudge, so colour 1 starts by stepping up in y.
                    point1.set(centerX, centerY + (i * gridStep + designHeight*0.005f));
                    path.add(point1);
                } else if (color == 2) {
                    point2.set(homeX + i * gridStep, homeY - designHeight*0.008f);
                    path.add(point2);
                } else if (color == 3) {
                    // The parentheses flip the nudge's sign, giving blueHomeY - i*gridStep +
                    // designHeight*0.005f, so colour 3 steps down in y while colour 2 steps up in
                    // x and colour 4 down in x.
                    point3.set(blueHomeX, blueHomeY - (i * gridStep - designHeight* 0.005f));
                    path.add(point3);
                } else if (color == 4) {
                    point4.set(yardX - i * gridStep + designWidth*0.005f, yardY);
                    path.add(point4);
                }
            } else if (i <= 10) {
                if (color == 1) {
                    // x runs from centerX - gridStep at i=5 to centerX - 6*gridStep at i=10, while
                    // y stays at centerY + 5*gridStep.
                    point1.set(centerX - gridStep + designWidth*0.003f - (i - 5) * gridStep, centerY + 5f * gridStep);
                    path.add(point1);
                } else if (color == 2) {
                    // homeX + 4*gridStep + gridStep is homeX + 5*gridStep; the (i - 4) offset
                    // makes this band start one step above homeY at i=5 and reach six steps at
                    // i=10.
                    point2.set(homeX + 4 * gridStep + gridStep, homeY + (i - 4) * gridStep - designHeight*0.005f);
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX + (i - 4) * gridStep - designWidth*0.002f, blueHomeY - (5 * gridStep - designHeight*0.005f));
                    path.add(point3);
                } else if (color == 4) {
                    // Colour 4 fills point3 instead of point4, just as in the later bands; only
                    // the cell that is set and then added matters, so this still yields one new
                    // entry per index.
                    point3.set(yardX - 5 * gridStep + designWidth*0.008f, yardY - (i - 4) * ( gridStep) + designHeight*0.002f);
                    path.add(point3);
                }
            } else if (i <= 12) {
                if (color == 1) {
                    // Colour 1's x here is a fixed fraction of designWidth rather than an offset
                    // from centerX; y is 6 steps above centerY at i=11 and 7 at i=12.
                    point1.set(designWidth*0.022f, centerY + (i - 5) * gridStep);
                    path.add(point1);
                } else if (color == 2) {
                    point2.set(homeX + (i - 5) * gridStep, homeY + 6 * gridStep - designHeight*0.005f);
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX + 6 * gridStep - designWidth*0.002f, blueHomeY - (i - 5) * gridStep + designHeight*0.008f);
                    path.add(point3);
                } else if (color == 4) {
                    point3.set(yardX - (i - 5) * gridStep + designWidth*0.012f, yardY - 6 * gridStep);
                    path.add(point3);
                }
            } else if (i <= 17) {
                if (color == 1) {
                    // The y term multiplies designHeight by gridStep and has no i in it, so it is
                    // one constant across the band; x goes from one step right of
                    // designWidth*0.022f at i=13 to five steps at i=17.
                    point1.set(designWidth*0.022f + (i - 12) * gridStep, centerY + designHeight*0.00545f * gridStep);
                    path.add(point1);
                } else if (color == 2) {
                    // (18 - i) counts down, from 5 steps at i=13 to 1 step at i=17.
                    point2.set(homeX + 7 * gridStep, homeY + (18 - i) * gridStep - designHeight*0.005f);
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX + (18 - i) * gridStep, blueHomeY - 7 * gridStep + designHeight*0.007f);
                    path.add(point3);
                } else if (color == 4) {
                    point3.set(yardX - 7 * gridStep + designWidth*0.01f, yardY - (18 - i) * gridStep);
                    path.add(point3);
                }
            } else if (i <= 23) {
                if (color == 1) {
                    // x has no i term; y is centerY + (i - 11)*gridStep + gridStep, which is 8
                    // steps at i=18 and 13 steps at i=23.
                    point1.set(0.02f * designWidth + designWidth*0.00833f * gridStep, centerY + (i - 11) * gridStep + gridStep + designHeight*0.001f);
                    path.add(point1);
                } else if (color == 2) {
                    point2.set(homeX + (i - 10) * gridStep - designWidth*0.005f, homeY - designHeight*0.005f);
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX, blueHomeY - (i - 10) * gridStep + designHeight*0.01f);
                    path.add(point3);
                } else if (color == 4) {
                    point3.set(yardX - (i - 10) * gridStep + designWidth*0.015f, yardY);
                    path.add(point3);
                }
            } else if (i <= 25) {
                if (color == 1) {
                    // i=24 gives x = 7*gridStep + 8f plus the nudge and i=25 gives 8*gridStep +
                    // 8f; the plain 8f is added as is, not scaled by designWidth.
                    point1.set((i - 17) * gridStep + 8f + designWidth*0.008f, centerY + 13 * gridStep);
                    path.add(point1);
                } else if (color == 2) {
                    point2.set(homeX + 13 * gridStep - designWidth*0.005f, homeY - (i - 23) * gridStep - designHeight*0.005f);
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX - (i - 23) * gridStep + designWidth*0.005f, blueHomeY - 13 * gridStep + designHeight*0.009f);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX-13*gridStep + designWidth*0.015f, yardY + (i - 23) * gridStep);
                    path.add(point3);
                }
            } else if (i <= 30) {
                if (color == 1) {
                    // x is fixed; (38 - i) puts y 12 steps above centerY at i=26 and 8 steps at
                    // i=30.
                    point1.set(gridStep * 8.52f - 12f, centerY + (38 - i) * gridStep);
                    path.add(point1);
                } else if (color == 2) {
                    point2.set(homeX + (38 - i) * gridStep - designWidth*0.005f, homeY - 2 * gridStep - designHeight*0.005f);
                    path.add(point2);
                } else if (color == 3) {
                    // (i - 38) is negative throughout this band, so y runs from blueHomeY -
                    // 12*gridStep at i=26 to blueHomeY - 8*gridStep at i=30.
                    point3.set(blueHomeX - 2 * gridStep + designWidth*0.005f, blueHomeY + (i - 38) * gridStep + designHeight*0.009f);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX - (38 - i) * gridStep + designWidth*0.015f, yardY + 2 * gridStep);
                    path.add(point3);
                }

            } else if(i<=36) {
                if (color == 1) {
                    // x is 9 steps plus 9f at i=31 and 14 steps plus 9f at i=36, with y held at
                    // centerY + 7*gridStep.
                    point1.set((i - 22) * gridStep + 9f + designWidth*0.002f, centerY + 7f * gridStep);
                    path.add(point1);
                } else if (color == 2) {
                    // (i - 28) gives y from 3 steps below homeY at i=31 to 8 steps below at i=36,
                    // with x held at 7 steps right.
                    point2.set(homeX + 7 * gridStep, homeY - (i - 28) * gridStep - designHeight*0.002f);
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX - (i - 28) * gridStep + designWidth*0.005f, blueHomeY - 7 * gridStep + designHeight*0.007f);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX - 7 * gridStep + designWidth*0.012f, yardY + (i - 28) * gridStep - designHeight*0.002f);
                    path.add(point3);
                }
            }else if(i<=38){
                if(color ==1){
                    // (43 - i) is 6 at i=37 and 5 at i=38.
                    point1.set(gridStep * 14f + 10f, centerY + (43 - i) * gridStep);
                    path.add(point1);
                }else if(color == 2){
                    // (44 - i)*gridStep - gridStep equals (43 - i) steps, so x is 6 steps right of
                    // homeX at i=37 and 5 at i=38.
                    point2.set(homeX + (44 - i) * gridStep - gridStep, homeY - 8 * gridStep - designHeight*0.002f);
                    path.add(point2);
                }else if(color == 3){
                    point3.set(blueHomeX - 8 * gridStep, blueHomeY + (i - 43) * gridStep + designHeight*0.005f);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX - (43 - i) * gridStep + designWidth* 0.005f , yardY + 8 * gridStep - designHeight*0.005f);
                    path.add(point3);
                }
            }
            else if (i <= 43) {
                if (color == 1) {
                    // (52 - i) runs from 13 steps at i=39 down to 9 steps at i=43.
                    point1.set((52 - i) * gridStep + 10f, centerY + 5f * gridStep);
                    path.add(point1);
                }else if (color == 2) {
                    point2.set(homeX + 5 * gridStep, homeY - (46 - i) * gridStep - designHeight*0.003f);
                    path.add(point2);
                } else if (color == 3) {
                    // (i - 46) runs from -7 at i=39 to -3 at i=43, so x starts left of blueHomeX
                    // and closes toward it.
                    point3.set(blueHomeX + (i - 46) * gridStep + designWidth*0.005f, blueHomeY - 5 * gridStep + designHeight*0.005f);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX - 5 * gridStep + designWidth*0.01f, yardY - (i - 46)*gridStep + designHeight*0.004f);
                    path.add(point3);
                }
            }
            else if (i <= 49) {
                if (color == 1) {
                    // (48 - i) is 4 at i=44, 0 at i=48 and -1 at i=49, so the last cell of this
                    // band lies one step below centerY.
                    point1.set(8 * gridStep + 10f + designWidth*0.0015f, centerY + (48 - i)* gridStep);
                    path.add(point1);
                }else if (color == 2) {
                    point2.set(homeX + (48 - i) * gridStep + designWidth*0.004f, homeY - (2 * gridStep + designHeight*0.005f));
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX - 2 * gridStep + designWidth*0.005f, blueHomeY + (i - 48) * gridStep + designHeight*0.005f);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX - (48-i)*gridStep + designWidth*0.008f, yardY + 2 * gridStep);
                    path.add(point3);
                }
            }
            else if( i <= 50){
                // Only i=50 reaches this band, so colours 2 and 3 need no i term; for colour 4,
                // (49 - i) is -1, putting x one step right of yardX plus the nudge.
                if(color== 1){
                    point1.set((i-43) * gridStep + 10f + designWidth*0.004f , centerY - gridStep);
                    path.add(point1);
                }else if(color == 2){
                    point2.set(homeX - gridStep , homeY - (gridStep + designHeight*0.007f));
                    path.add(point2);
                }else if(color == 3){
                    point3.set(blueHomeX - gridStep, blueHomeY + gridStep + designHeight*0.005f);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX - (49 - i) * gridStep + designWidth*0.004f , yardY + gridStep);
                    path.add(point3);
                }
            }
            else if(i<=56) {
                if (color == 1) {
                    // (i - 51) runs 0..5 over the last six indices; colour 3 uses (51 - i) for the
                    // same count with the opposite sign.
                    point1.set(7 * gridStep + 10f + designWidth*0.005f, centerY + (i - 51) * gridStep);
                    path.add(point1);
                } else if (color == 2) {
                    point2.set(homeX + (i - 51) * gridStep, homeY - (gridStep + designHeight*0.008f));
                    path.add(point2);
                } else if (color == 3) {
                    point3.set(blueHomeX - gridStep + designWidth*0.003f, blueHomeY + (51 - i) * gridStep);
                    path.add(point3);
                }else if(color == 4){
                    point3.set(yardX - (i - 51) * gridStep + designWidth*0.005f, yardY + gridStep);
                    path.add(point3);
                }
            }
        }

        // The list has 57 entries for colours 1..4 and none otherwise, and for a valid colour an
        // entry's index equals its position number.
        return path;
    }
}
