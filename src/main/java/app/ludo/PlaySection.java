/*
 * Holds one colour's four pieces and decides which of them may move for a roll. A piece's slot
 * field is its progress along the path, and -1 means it is still in the yard. tryMove and its
 * helpers mark movable pieces by starting their spin and enabling touch, and resetSlots stops the
 * spin. layoutSlots and getSlotPosition place yard pieces in the colour's corner. pickSlot and
 * firstAvailableSlot choose a piece for a roll, the two static count methods count pieces, and
 * recordInput keeps the last two rolls for hasDoubleSix.
 */
package app.ludo;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.math.Vector2;

public class PlaySection {
    /**
     * Selects both the yard corner and the step list: 1 is yellow, 2 green, 3 red and 4 blue. Any
     * other value leaves indexList null and makes layoutSlots do nothing.
     */
    public final int index;
    boolean hasActiveTokens;
    /**
     * getSlotPosition returns this same vector every time, so a caller that keeps a result must
     * copy it before the next call.
     */
    Vector2 positions;
    /**
     * Holds the two most recent rolls, older first. It starts as {0, 0}, so hasDoubleSix stays
     * false until two sixes are recorded.
     */
    int[] recentInputs;
    boolean computerControlled;
    EffectActor slot1;
    EffectActor slot2;
    EffectActor slot3;
    EffectActor slot4;
    /**
     * Hold the results of the latest shiftSlots and tryAdvance calls; each method clears its flag
     * at the start.
     */
    boolean shiftedFlag;
    boolean movedFlag;
    int finishedCount;

    /**
     * Refers to the list object held in a BoardScreen static field, so changes made through either
     * reference are seen by both.
     */
    public ArrayList<Integer> indexList;

    public PlaySection(String pieceColor, Group targetGroup, final int sectionIndex) {
        positions = new Vector2();
        recentInputs = new int[]{0, 0};
        index = sectionIndex;
        // All four pieces get the same texture and size and start at x 0 with a negative y; only
        // the number 1 to 4 passed to the factory differs. layoutSlots, at the end of the
        // constructor, moves every piece whose slot is -1 into the yard.
        slot1 = ActorFactory.createAnimatedTile(this,"playsection/" + pieceColor +".png",
                0f, -(GameConfig.designHeight * 0.1f), GameConfig.designWidth * 0.07f, GameConfig.designHeight * 0.06f, 1.0f, 1.0f, 1,-1,true, Touchable.disabled, targetGroup);
        slot2 = ActorFactory.createAnimatedTile(this,"playsection/" + pieceColor +".png",
                0f, -(GameConfig.designHeight * 0.1f), GameConfig.designWidth * 0.07f, GameConfig.designHeight * 0.06f, 1.0f, 1.0f, 2,-1,true, Touchable.disabled, targetGroup);
        slot3 = ActorFactory.createAnimatedTile(this,"playsection/" + pieceColor +".png",
                0f, -(GameConfig.designHeight * 0.1f), GameConfig.designWidth * 0.07f, GameConfig.designHeight * 0.06f, 1.0f, 1.0f, 3,-1,true, Touchable.disabled, targetGroup);
        slot4 = ActorFactory.createAnimatedTile(this,"playsection/" + pieceColor +".png",
                0f, -(GameConfig.designHeight * 0.1f), GameConfig.designWidth * 0.07f, GameConfig.designHeight * 0.06f, 1.0f, 1.0f, 4,-1,true, Touchable.disabled, targetGroup);

        // The step lists are read from BoardScreen's static fields, so those fields must be set
        // before any section is built, or indexList will be null.
        if(sectionIndex == 1) this.indexList = BoardScreen.yellowSteps;
        else if(sectionIndex == 2) this.indexList = BoardScreen.greenSteps;
        else if(sectionIndex == 3) this.indexList = BoardScreen.redSteps;
        else if(sectionIndex == 4) this.indexList = BoardScreen.blueSteps;

        slot1.addListener(new TileTapListener(slot1));
        slot2.addListener(new TileTapListener(slot2));
        slot3.addListener(new TileTapListener(slot3));
        slot4.addListener(new TileTapListener(slot4));

        layoutSlots();
    }

    /**
     * Example with pathLength 57 and slots -1, -1, 10, 55. A roll of 6 enables both yard pieces,
     * and shiftSlots enables 10 (16 ≤ 57) but not 55 (61 > 57), giving true. A roll of 4 goes to
     * tryAdvance, which enables only 10 and ignores yard pieces. Pieces that cannot move are
     * neither disabled nor stopped here.
     */
    public boolean tryMove(int steps) {
        // A six or a one also enables the yard pieces. shiftSlots returns true for any on-board
        // piece that fits, and a piece still in the yard counts too.
        if (steps == 6 || steps == 1) {
            // a six or a one also releases the pieces still in the yard
            if (slot1.slot == -1) {
                slot1.startSpinning();
                slot1.setTouchable(Touchable.enabled);
            }
            if (slot2.slot == -1) {
                slot2.startSpinning();
                slot2.setTouchable(Touchable.enabled);
            }
            if (slot3.slot == -1) {
                slot3.startSpinning();
                slot3.setTouchable(Touchable.enabled);
            }
            if (slot4.slot == -1) {
                slot4.startSpinning();
                slot4.setTouchable(Touchable.enabled);
            }
            // shiftSlots is placed first so it always runs and marks its on-board pieces. The ||
            // would skip it if the yard checks came first and one of them were true.
            return shiftSlots(steps) || slot1.slot == -1 || slot2.slot == -1 || slot3.slot == -1 || slot4.slot == -1;
        }
        return tryAdvance(steps);
    }

    // True when the last two recorded inputs were both six.
    public boolean hasDoubleSix(int count) {
        if (recentInputs[0] == recentInputs[1] && recentInputs[0] == 6) {
            return true;
        }
        return false;
    }

    /**
     * Only pieces with slot -1 are moved, so pieces on the path keep their places. The yard is a
     * 2×2 grid. x is 0.117 or 0.235 of designWidth for index 1 and 2, and 0.7 or 0.819 for 3 and
     * 4. y is 0.31 or 0.377 of designHeight for 1 and 4, and 0.638 or 0.704 for 2 and 3. The order
     * of the slots within the grid differs between colours.
     */
    public void layoutSlots() {
        if (index == 1) {
            if (slot1.slot == -1) {
                slot1.setPosition(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.377f);
            }
            if (slot2.slot == -1) {
                slot2.setPosition(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.31f);
            }
            if (slot3.slot == -1) {
                slot3.setPosition(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.377f);
            }
            if (slot4.slot == -1) {
                slot4.setPosition(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.31f);
            }
        } else if (index == 2) {
            if (slot1.slot == -1) {
                slot1.setPosition(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.704f);
            }
            if (slot2.slot == -1) {
                slot2.setPosition(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.638f);
            }
            if (slot3.slot == -1) {
                slot3.setPosition(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.638f);
            }
            if (slot4.slot == -1) {
                slot4.setPosition(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.704f);
            }
        } else if (index == 3) {
            if (slot1.slot == -1) {
                slot1.setPosition(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.704f);
            }
            if (slot2.slot == -1) {
                slot2.setPosition(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.638f);
            }
            if (slot3.slot == -1) {
                slot3.setPosition(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.638f);
            }
            if (slot4.slot == -1) {
                slot4.setPosition(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.704f);
            }
        } else if (index == 4) {
            if (slot1.slot == -1) {
                slot1.setPosition(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.377f);
            }
            if (slot2.slot == -1) {
                slot2.setPosition(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.31f);
            }
            if (slot3.slot == -1) {
                slot3.setPosition(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.31f);
            }
            if (slot4.slot == -1) {
                slot4.setPosition(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.377f);
            }
        }
    }

    /**
     * Uses the same table as layoutSlots: markedPiece.index 1 to 4 gives the spot of slot1 to
     * slot4, so the two tables must be changed together. An index or markedPiece.index outside 1
     * to 4 gives null.
     */
    public Vector2 getSlotPosition() {
        if (index == 1) {
            if (BoardScreen.markedPiece.index == 1) {
                return positions.set(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.377f);
            }
            if (BoardScreen.markedPiece.index == 2) {
                return positions.set(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.31f);
            }
            if (BoardScreen.markedPiece.index == 3) {
                return positions.set(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.377f);
            }
            if (BoardScreen.markedPiece.index == 4) {
                return positions.set(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.31f);
            }
        } else if (index == 2) {
            if (BoardScreen.markedPiece.index == 1) {
                return positions.set(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.704f);
            }
            if (BoardScreen.markedPiece.index == 2) {
                return positions.set(GameConfig.designWidth * 0.117f, GameConfig.designHeight * 0.638f);
            }
            if (BoardScreen.markedPiece.index == 3) {
                return positions.set(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.638f);
            }
            if (BoardScreen.markedPiece.index == 4) {
                return positions.set(GameConfig.designWidth * 0.235f, GameConfig.designHeight * 0.704f);
            }

        } else if (index == 3) {
            if (BoardScreen.markedPiece.index == 1) {
                return positions.set(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.704f);
            }
            if (BoardScreen.markedPiece.index == 2) {
                return positions.set(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.638f);
            }
            if (BoardScreen.markedPiece.index == 3) {
                return positions.set(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.638f);
            }
            if (BoardScreen.markedPiece.index == 4) {
                return positions.set(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.704f);
            }

        } else if (index == 4) {
            if (BoardScreen.markedPiece.index == 1) {
                return positions.set(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.377f);
            }
            if (BoardScreen.markedPiece.index == 2) {
                return positions.set(GameConfig.designWidth * 0.7f, GameConfig.designHeight * 0.31f);
            }
            if (BoardScreen.markedPiece.index == 3) {
                return positions.set(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.31f);
            }
            if (BoardScreen.markedPiece.index == 4) {
                return positions.set(GameConfig.designWidth * 0.819f, GameConfig.designHeight * 0.377f);
            }
        }
        return null;
    }

    /**
     * Picks the movable piece that has gone furthest. On a tie, the lower-numbered slot wins. It
     * returns null when no piece can take steps steps.
     */
    public EffectActor pickSlot(PlaySection section, int steps) {
        // Reads the pieces of the section argument, not this section's own. canTakeSlot requires a
        // slot above 0, so pieces in the yard or at 0 are never chosen. Example with pathLength
        // 57, a roll of 5 and slots 12, 30, -1, 30: pieces 1, 2 and 4 can move. slot1 loses to 30,
        // and slot2 passes 30 ≥ 12 and 30 ≥ 30, so it is returned before slot4 is tested.
        boolean canMove1 = canTakeSlot(section.slot1, steps);
        boolean canMove2 = canTakeSlot(section.slot2, steps);
        boolean canMove3 = canTakeSlot(section.slot3, steps);
        boolean canMove4 = canTakeSlot(section.slot4, steps);

        if (canMove1 &&
                (!canMove2 || section.slot1.slot >= section.slot2.slot) &&
                (!canMove3 || section.slot1.slot >= section.slot3.slot) &&
                (!canMove4 || section.slot1.slot >= section.slot4.slot)) {

            return section.slot1;

        } else if (canMove2 &&
                (!canMove1 || section.slot2.slot >= section.slot1.slot) &&
                (!canMove3 || section.slot2.slot >= section.slot3.slot) &&
                (!canMove4 || section.slot2.slot >= section.slot4.slot)) {

            return section.slot2;

        } else if (canMove3 &&
                (!canMove1 || section.slot3.slot >= section.slot1.slot) &&
                (!canMove2 || section.slot3.slot >= section.slot2.slot) &&
                (!canMove4 || section.slot3.slot >= section.slot4.slot)) {

            return section.slot3;

        } else if (canMove4 &&
                (!canMove1 || section.slot4.slot >= section.slot1.slot) &&
                (!canMove2 || section.slot4.slot >= section.slot2.slot) &&
                (!canMove3 || section.slot4.slot >= section.slot3.slot)) {

            return section.slot4;
        }

        return null;
    }

    public boolean tryAdvance(int steps) {
        // Unlike canTakeSlot, this accepts slot 0. A piece may land exactly on pathLength: with
        // 57, a piece at 52 can take a 5 but not a 6.
        movedFlag = false;

        if (slot1.slot >= 0 && slot1.slot + steps <= BoardScreen.pathLength) {
            slot1.startSpinning();
            slot1.setTouchable(Touchable.enabled);
            movedFlag = true;
        }
        if (slot2.slot >= 0 && slot2.slot + steps <= BoardScreen.pathLength) {
            slot2.startSpinning();
            slot2.setTouchable(Touchable.enabled);
            movedFlag = true;
        }
        if (slot3.slot >= 0 && slot3.slot + steps <= BoardScreen.pathLength) {
            slot3.startSpinning();
            slot3.setTouchable(Touchable.enabled);
            movedFlag = true;
        }
        if (slot4.slot >= 0 && slot4.slot + steps <= BoardScreen.pathLength) {
            slot4.startSpinning();
            slot4.setTouchable(Touchable.enabled);
            movedFlag = true;
        }
        return movedFlag;
    }

    public void recordInput(int steps) {
        // Moves the newer roll into the older position before storing the new one, so exactly two
        // rolls are kept.
        recentInputs[0] = recentInputs[1];
        recentInputs[1] = steps;
    }

    public boolean canTakeSlot(EffectActor slot, int steps) {
        // Requires a slot above 0, so a piece at 0 is excluded here, while tryAdvance and
        // shiftSlots include it.
        return slot.slot > 0 && slot.slot + steps <= BoardScreen.pathLength;
    }

    public void resetSlots() {
        // Only stopSpinning is called; no setTouchable call is made here.
        slot1.stopSpinning();
        slot2.stopSpinning();
        slot3.stopSpinning();
        slot4.stopSpinning();
    }

    public boolean shiftSlots(int steps) {
        // Uses the same test as tryAdvance, slot at least 0 and slot + steps no more than
        // pathLength, but stores the result in shiftedFlag. tryMove calls it for a 6 or a 1.
        shiftedFlag = false;

        if (slot1.slot >= 0 && slot1.slot + steps <= BoardScreen.pathLength) {
            slot1.startSpinning();
            slot1.setTouchable(Touchable.enabled);
            shiftedFlag = true;
        }
        if (slot2.slot >= 0 && slot2.slot + steps <= BoardScreen.pathLength) {
            slot2.startSpinning();
            slot2.setTouchable(Touchable.enabled);
            shiftedFlag = true;
        }
        if (slot3.slot >= 0 && slot3.slot + steps <= BoardScreen.pathLength) {
            slot3.startSpinning();
            slot3.setTouchable(Touchable.enabled);
            shiftedFlag = true;
        }
        if (slot4.slot >= 0 && slot4.slot + steps <= BoardScreen.pathLength) {
            slot4.startSpinning();
            slot4.setTouchable(Touchable.enabled);
            shiftedFlag = true;
        }
        return shiftedFlag;
    }

    /**
     * Counts the pieces past slot 0 that can move MoveAnimator.rolledValue steps without passing
     * 57.
     */
    public static int countAvailableSlots(PlaySection section) {
        // Reads the static MoveAnimator.rolledValue instead of taking a parameter, so that value
        // must already hold the roll being checked.
        int count = 0;
        if (section.slot1.slot > 0 && section.slot1.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            count++;
        }
        if (section.slot2.slot > 0 && section.slot2.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            count++;
        }
        if (section.slot3.slot > 0 && section.slot3.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            count++;
        }
        if (section.slot4.slot > 0 && section.slot4.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            count++;
        }
        return count;
    }

    // Counts the section's pieces still on the board, those out of the yard.
    public static int countActiveTokens(PlaySection section) {
        // A piece at slot 0 is not counted, matching the slot > 0 test in canTakeSlot.
        int count = 0;
        for (EffectActor piece : new EffectActor[]{section.slot1, section.slot2, section.slot3, section.slot4}) {
            if (piece.slot > 0) count++;
        }
        return count;
    }

    /**
     * Returns the lowest-numbered piece that passes the same test as countAvailableSlots, however
     * far it has gone. pickSlot, by contrast, prefers the furthest piece. Returns null whenever
     * countAvailableSlots would give 0.
     */
    public static EffectActor firstAvailableSlot(PlaySection section) {
        if (section.slot1.slot > 0 && section.slot1.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            return section.slot1;
        }
        if (section.slot2.slot > 0 && section.slot2.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            return section.slot2;
        }
        if (section.slot3.slot > 0 && section.slot3.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            return section.slot3;
        }
        if (section.slot4.slot > 0 && section.slot4.slot + MoveAnimator.rolledValue <= BoardScreen.pathLength) {
            return section.slot4;
        }
        return null;
    }
}
