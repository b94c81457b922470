/*
 * Compares the board positions of the four pieces of two PlaySections; each piece is an
 * EffectActor whose int slot field holds its position. findMatchingPair checks own pieces slot1 to
 * slot4 in turn, each against opponent pieces slot1 to slot4, and returns the first pair whose
 * positions differ as the two step values require. findAdjacentTile checks one piece against the
 * four opponent pieces and passes the first hit to BoardScreen.markTarget before returning it.
 * Positions of 52 or more never match, opponent pieces at 0 or below are skipped, and null means
 * no match.
 */
package app.ludo;

public class TileMatcher {

	// Returns the first pair (own piece, other piece) whose positions line up for the given step values, or null.
	public static EffectActor[] findMatchingPair(PlaySection own, int steps, int offset, PlaySection opponent) {
		// A new array is made for each call; index 0 holds the own piece and index 1 the opponent
		// piece.
		EffectActor[] pair = new EffectActor[2]; 

		// The sixteen blocks run own slot1 against opponent slot1 to slot4, then own slot2, and so
		// on, so lower own slots win ties.
		if (opponent.slot1.slot > 0) {
			if (own.slot1.slot > 0) {
				// Two offsets are accepted. With own position 10, steps 3 and offset 2, the first
				// test needs an opponent at 13 minus 2 = 11, and the second needs one at 10 + 3 +
				// 2 = 15.
				if (((own.slot1.slot + steps) == (opponent.slot1.slot + offset)) || (own.slot1.slot + steps + offset) == opponent.slot1.slot) {
					// The bound is tested after the match, so a piece at 52 or beyond never pairs,
					// even when the sums agree.
					if (own.slot1.slot < 52 && opponent.slot1.slot < 52) {
						pair[0] = own.slot1;
						pair[1] = opponent.slot1;
						return pair;
					}
				}
			}
		}

		if (opponent.slot2.slot > 0) {
			if (own.slot1.slot > 0) {
				if (((own.slot1.slot + steps) == (opponent.slot2.slot + offset)) || (own.slot1.slot + steps + offset) == opponent.slot2.slot) {
					if (own.slot1.slot < 52 && opponent.slot2.slot < 52) {
						pair[0] = own.slot1;
						pair[1] = opponent.slot2;
						return pair;
					}
				}
			}
		}
		if (opponent.slot3.slot > 0) {
			if (own.slot1.slot > 0) {
				if (((own.slot1.slot + steps) == (opponent.slot3.slot + offset)) || (own.slot1.slot + steps + offset) == opponent.slot3.slot) {
					if (own.slot1.slot < 52 && opponent.slot3.slot < 52) {
						pair[0] = own.slot1;
						pair[1] = opponent.slot3;
						return pair;
					}
				}
			}
		}
		if (opponent.slot4.slot > 0) {
			if (own.slot1.slot > 0) {
				if (((own.slot1.slot + steps) == (opponent.slot4.slot + offset)) || (own.slot1.slot + steps + offset) == opponent.slot4.slot) {
					if (own.slot1.slot < 52 && opponent.slot4.slot < 52) {
						pair[0] = own.slot1;
						pair[1] = opponent.slot4;
						return pair;
					}
				}
			}
		}

		// Reached only when no opponent piece pairs with own slot1.
		if (opponent.slot1.slot > 0) {
			if (own.slot2.slot > 0) {
				if (((own.slot2.slot + steps) == (opponent.slot1.slot + offset)) || (own.slot2.slot + steps + offset) == opponent.slot1.slot) {
					if (own.slot2.slot < 52 && opponent.slot1.slot < 52) {
						pair[0] = own.slot2;
						pair[1] = opponent.slot1;
						return pair;
					}
				}
			}
		}
		if (opponent.slot2.slot > 0) {
			if (own.slot2.slot > 0) {
				if (((own.slot2.slot + steps) == (opponent.slot2.slot + offset)) || (own.slot2.slot + steps + offset) == opponent.slot2.slot) {
					if (own.slot2.slot < 52 && opponent.slot2.slot < 52) {
						pair[0] = own.slot2;
						pair[1] = opponent.slot2;
						return pair;
					}
				}
			}
		}
		if (opponent.slot3.slot > 0) {
			if (own.slot2.slot > 0) {
				if (((own.slot2.slot + steps) == (opponent.slot3.slot + offset)) || (own.slot2.slot + steps + offset) == opponent.slot3.slot) {
					if (own.slot2.slot < 52 && opponent.slot3.slot < 52) {
						pair[0] = own.slot2;
						pair[1] = opponent.slot3;
						return pair;
					}
				}
			}
		}
		if (opponent.slot4.slot > 0) {
			if (own.slot2.slot > 0) {
				if (((own.slot2.slot + steps) == (opponent.slot4.slot + offset)) || (own.slot2.slot + steps + offset) == opponent.slot4.slot) {
					if (own.slot2.slot < 52 && opponent.slot4.slot < 52) {
						pair[0] = own.slot2;
						pair[1] = opponent.slot4;
						return pair;
					}
				}
			}
		}

		// The same four tests, now for own slot3.
		if (opponent.slot1.slot > 0) {
			if (own.slot3.slot > 0) {
				if (((own.slot3.slot + steps) == (opponent.slot1.slot + offset)) || (own.slot3.slot + steps + offset) == opponent.slot1.slot) {
					if (own.slot3.slot < 52 && opponent.slot1.slot < 52) {
						pair[0] = own.slot3;
						pair[1] = opponent.slot1;
						return pair;
					}
				}
			}
		}
		if (opponent.slot2.slot > 0) {
			if (own.slot3.slot > 0) {
				if (((own.slot3.slot + steps) == (opponent.slot2.slot + offset)) || (own.slot3.slot + steps + offset) == opponent.slot2.slot) {
					if (own.slot3.slot < 52 && opponent.slot2.slot < 52) {
						pair[0] = own.slot3;
						pair[1] = opponent.slot2;
						return pair;
					}
				}
			}
		}
		if (opponent.slot3.slot > 0) {
			if (own.slot3.slot > 0) {
				if (((own.slot3.slot + steps) == (opponent.slot3.slot + offset)) || (own.slot3.slot + steps + offset) == opponent.slot3.slot) {
					if (own.slot3.slot < 52 && opponent.slot3.slot < 52) {
						pair[0] = own.slot3;
						pair[1] = opponent.slot3;
						return pair;
					}
				}
			}
		}
		if (opponent.slot4.slot > 0) {
			if (own.slot3.slot > 0) {
				if (((own.slot3.slot + steps) == (opponent.slot4.slot + offset)) || (own.slot3.slot + steps + offset) == opponent.slot4.slot) {
					if (own.slot3.slot < 52 && opponent.slot4.slot < 52) {
						pair[0] = own.slot3;
						pair[1] = opponent.slot4;
						return pair;
					}
				}
			}
		}

		// Own slot4 is tried last, so it pairs only when no lower own piece does.
		if (opponent.slot1.slot > 0) {
			if (own.slot4.slot > 0) {
				if (((own.slot4.slot + steps) == (opponent.slot1.slot + offset)) || (own.slot4.slot + steps + offset) == opponent.slot1.slot) {
					if (own.slot4.slot < 52 && opponent.slot1.slot < 52) {
						pair[0] = own.slot4;
						pair[1] = opponent.slot1;
						return pair;
					}
				}
			}
		}
		if (opponent.slot2.slot > 0) {
			if (own.slot4.slot > 0) {
				if (((own.slot4.slot + steps) == (opponent.slot2.slot + offset)) || (own.slot4.slot + steps + offset) == opponent.slot2.slot) {
					if (own.slot4.slot < 52 && opponent.slot2.slot < 52) {
						pair[0] = own.slot4;
						pair[1] = opponent.slot2;
						return pair;
					}
				}
			}
		}
		if (opponent.slot3.slot > 0) {
			if (own.slot4.slot > 0) {
				if (((own.slot4.slot + steps) == (opponent.slot3.slot + offset)) || (own.slot4.slot + steps + offset) == opponent.slot3.slot) {
					if (own.slot4.slot < 52 && opponent.slot3.slot < 52) {
						pair[0] = own.slot4;
						pair[1] = opponent.slot3;
						return pair;
					}
				}
			}
		}
		if (opponent.slot4.slot > 0) {
			if (own.slot4.slot > 0) {
				if (((own.slot4.slot + steps) == (opponent.slot4.slot + offset)) || (own.slot4.slot + steps + offset) == opponent.slot4.slot) {
					if (own.slot4.slot < 52 && opponent.slot4.slot < 52) {
						pair[0] = own.slot4;
						pair[1] = opponent.slot4;
						return pair;
					}
				}
			}
		}

		// No pair was found in any of the sixteen combinations, so callers must handle null.
		return null;
	}

	// Returns the first piece of the section that is the given step away from the test piece, after marking it.
	public static EffectActor findAdjacentTile(EffectActor piece, int firstStep, int secondStep, PlaySection opponent) {
		// A null section yields null before any field is read.
		if (opponent == null) {
			return null;
		}

		// For each opponent piece two tests run in order: first whether the test piece is
		// secondStep ahead of it, then whether it is firstStep ahead of the test piece. With the
		// piece at 20, firstStep 4 and secondStep 3, an opponent at 17 passes the first test and
		// one at 24 the second.
		if (opponent.slot1.slot > 0) {
			if ((piece.slot == opponent.slot1.slot + secondStep) && piece.slot < 52 && opponent.slot1.slot < 52) {
				// The target is marked before it is returned, so every non-null result has already
				// gone through markTarget.
				BoardScreen.markTarget(opponent.slot1);
				return opponent.slot1;
			}
		}
		if (opponent.slot1.slot > 0) {
			if ((piece.slot + firstStep == opponent.slot1.slot) && piece.slot < 52 && opponent.slot1.slot < 52) {
				BoardScreen.markTarget(opponent.slot1);
				return opponent.slot1;
			}
		}

		// Opponent slot2 is tested only when slot1 matched neither way.
		if (opponent.slot2.slot > 0) {
			if ((piece.slot == opponent.slot2.slot + secondStep) && piece.slot < 52 && opponent.slot2.slot < 52) {
				BoardScreen.markTarget(opponent.slot2);
				return opponent.slot2;
			}
		}
		if (opponent.slot2.slot > 0) {
			if ((piece.slot + firstStep == opponent.slot2.slot) && piece.slot < 52 && opponent.slot2.slot < 52) {
				BoardScreen.markTarget(opponent.slot2);
				return opponent.slot2;
			}
		}

		if (opponent.slot3.slot > 0) {
			if ((piece.slot == opponent.slot3.slot + secondStep) && piece.slot < 52 && opponent.slot3.slot < 52) {
				BoardScreen.markTarget(opponent.slot3);
				return opponent.slot3;
			}
		}
		if (opponent.slot3.slot > 0) {
			if ((piece.slot + firstStep == opponent.slot3.slot) && piece.slot < 52 && opponent.slot3.slot < 52) {
				BoardScreen.markTarget(opponent.slot3);
				return opponent.slot3;
			}
		}

		if (opponent.slot4.slot > 0) {
			// The operands are written in the other order here, but the sums equal those in the
			// blocks above.
			if ((piece.slot == secondStep + opponent.slot4.slot) && piece.slot < 52 && opponent.slot4.slot < 52) {
				BoardScreen.markTarget(opponent.slot4);
				return opponent.slot4;
			}
		}
		if (opponent.slot4.slot > 0) {
			if ((firstStep + piece.slot == opponent.slot4.slot) && piece.slot < 52 && opponent.slot4.slot < 52) {
				BoardScreen.markTarget(opponent.slot4);
				return opponent.slot4;
			}
		}

		// Returns null when no opponent piece is the given step away, and nothing is marked in
		// that case.
		return null;
	}
}
