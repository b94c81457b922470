/*
 * Checks that buildPath returns 57 cells for each colour 1 to 4 once positions are set, and an
 * empty path for 0 and 5.
 */
package app.ludo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PathBuilderTest {
    @Test
    public void eachColourHasATrackOf57CellsAndNoOtherValueHasOne() {
        new BoardScreen(0, 4).initPositions();
        for (int colour = 1; colour <= 4; colour++) {
            assertEquals(57, PathBuilder.buildPath(colour).size());
        }
        assertEquals(0, PathBuilder.buildPath(0).size());
        assertEquals(0, PathBuilder.buildPath(5).size());
    }
}
