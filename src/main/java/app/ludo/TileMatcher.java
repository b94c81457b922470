package app.ludo;

public class TileMatcher {

	// Returns the first pair (own piece, other piece) whose positions line up for the given step values, or null.
	public static EffectActor[] findMatchingPair(PlaySection sb1, int i, int j, PlaySection pb3) {
		// The same array is filled only on a match; when nothing matches, null is returned instead
		// of an empty pair.
		EffectActor[] pair = new EffectActor[2]; 

		if (pb3.slot1.slot > 0) {
			if (sb1.slot1.slot > 0) {
				if (((sb1.slot1.slot + i) == (pb3.slot1.slot + j)) || (sb1.slot1.slot + i + j) == pb3.slot1.slot) {
					if (sb1.slot1.slot < 52 && pb3.slot1.slot < 52) {
						pair[0] = sb1.slot1;
						pair[1] = pb3.slot1;
						return pair;
					}
				}
			}
		}

		if (pb3.slot2.slot > 0) {
			if (sb1.slot1.slot > 0) {
				if (((sb1.slot1.slot + i) == (pb3.slot2.slot + j)) || (sb1.slot1.slot + i + j) == pb3.slot2.slot) {
					if (sb1.slot1.slot < 52 && pb3.slot2.slot < 52) {
						pair[0] = sb1.slot1;
						pair[1] = pb3.slot2;
						return pair;
					}
				}
			}
		}
		if (pb3.slot3.slot > 0) {
			if (sb1.slot1.slot > 0) {
				if (((sb1.slot1.slot + i) == (pb3.slot3.slot + j)) || (sb1.slot1.slot + i + j) == pb3.slot3.slot) {
					if (sb1.slot1.slot < 52 && pb3.slot3.slot < 52) {
						pair[0] = sb1.slot1;
						pair[1] = pb3.slot3;
						return pair;
					}
				}
			}
		}
		if (pb3.slot4.slot > 0) {
			if (sb1.slot1.slot > 0) {
				if (((sb1.slot1.slot + i) == (pb3.slot4.slot + j)) || (sb1.slot1.slot + i + j) == pb3.slot4.slot) {
					if (sb1.slot1.slot < 52 && pb3.slot4.slot < 52) {
						pair[0] = sb1.slot1;
						pair[1] = pb3.slot4;
						return pair;
					}
				}
			}
		}

		if (pb3.slot1.slot > 0) {
			if (sb1.slot2.slot > 0) {
				if (((sb1.slot2.slot + i) == (pb3.slot1.slot + j)) || (sb1.slot2.slot + i + j) == pb3.slot1.slot) {
					if (sb1.slot2.slot < 52 && pb3.slot1.slot < 52) {
						pair[0] = sb1.slot2;
						pair[1] = pb3.slot1;
						return pair;
					}
				}
			}
		}
		if (pb3.slot2.slot > 0) {
			if (sb1.slot2.slot > 0) {
				if (((sb1.slot2.slot + i) == (pb3.slot2.slot + j)) || (sb1.slot2.slot + i + j) == pb3.slot2.slot) {
					if (sb1.slot2.slot < 52 && pb3.slot2.slot < 52) {
						pair[0] = sb1.slot2;
						pair[1] = pb3.slot2;
						return pair;
					}
				}
			}
		}
		if (pb3.slot3.slot > 0) {
			if (sb1.slot2.slot > 0) {
				if (((sb1.slot2.slot + i) == (pb3.slot3.slot + j)) || (sb1.slot2.slot + i + j) == pb3.slot3.slot) {
					if (sb1.slot2.slot < 52 && pb3.slot3.slot < 52) {
						pair[0] = sb1.slot2;
						pair[1] = pb3.slot3;
						return pair;
					}
				}
			}
		}
		if (pb3.slot4.slot > 0) {
			if (sb1.slot2.slot > 0) {
				if (((sb1.slot2.slot + i) == (pb3.slot4.slot + j)) || (sb1.slot2.slot + i + j) == pb3.slot4.slot) {
					if (sb1.slot2.slot < 52 && pb3.slot4.slot < 52) {
						pair[0] = sb1.slot2;
						pair[1] = pb3.slot4;
						return pair;
					}
				}
			}
		}

		if (pb3.slot1.slot > 0) {
			if (sb1.slot3.slot > 0) {
				if (((sb1.slot3.slot + i) == (pb3.slot1.slot + j)) || (sb1.slot3.slot + i + j) == pb3.slot1.slot) {
					if (sb1.slot3.slot < 52 && pb3.slot1.slot < 52) {
						pair[0] = sb1.slot3;
						pair[1] = pb3.slot1;
						return pair;
					}
				}
			}
		}
		if (pb3.slot2.slot > 0) {
			if (sb1.slot3.slot > 0) {
				if (((sb1.slot3.slot + i) == (pb3.slot2.slot + j)) || (sb1.slot3.slot + i + j) == pb3.slot2.slot) {
					if (sb1.slot3.slot < 52 && pb3.slot2.slot < 52) {
						pair[0] = sb1.slot3;
						pair[1] = pb3.slot2;
						return pair;
					}
				}
			}
		}
		if (pb3.slot3.slot > 0) {
			if (sb1.slot3.slot > 0) {
				if (((sb1.slot3.slot + i) == (pb3.slot3.slot + j)) || (sb1.slot3.slot + i + j) == pb3.slot3.slot) {
					if (sb1.slot3.slot < 52 && pb3.slot3.slot < 52) {
						pair[0] = sb1.slot3;
						pair[1] = pb3.slot3;
						return pair;
					}
				}
			}
		}
		if (pb3.slot4.slot > 0) {
			if (sb1.slot3.slot > 0) {
				if (((sb1.slot3.slot + i) == (pb3.slot4.slot + j)) || (sb1.slot3.slot + i + j) == pb3.slot4.slot) {
					if (sb1.slot3.slot < 52 && pb3.slot4.slot < 52) {
						pair[0] = sb1.slot3;
						pair[1] = pb3.slot4;
						return pair;
					}
				}
			}
		}

		if (pb3.slot1.slot > 0) {
			if (sb1.slot4.slot > 0) {
				if (((sb1.slot4.slot + i) == (pb3.slot1.slot + j)) || (sb1.slot4.slot + i + j) == pb3.slot1.slot) {
					if (sb1.slot4.slot < 52 && pb3.slot1.slot < 52) {
						pair[0] = sb1.slot4;
						pair[1] = pb3.slot1;
						return pair;
					}
				}
			}
		}
		if (pb3.slot2.slot > 0) {
			if (sb1.slot4.slot > 0) {
				if (((sb1.slot4.slot + i) == (pb3.slot2.slot + j)) || (sb1.slot4.slot + i + j) == pb3.slot2.slot) {
					if (sb1.slot4.slot < 52 && pb3.slot2.slot < 52) {
						pair[0] = sb1.slot4;
						pair[1] = pb3.slot2;
						return pair;
					}
				}
			}
		}
		if (pb3.slot3.slot > 0) {
			if (sb1.slot4.slot > 0) {
				if (((sb1.slot4.slot + i) == (pb3.slot3.slot + j)) || (sb1.slot4.slot + i + j) == pb3.slot3.slot) {
					if (sb1.slot4.slot < 52 && pb3.slot3.slot < 52) {
						pair[0] = sb1.slot4;
						pair[1] = pb3.slot3;
						return pair;
					}
				}
			}
		}
		if (pb3.slot4.slot > 0) {
			if (sb1.slot4.slot > 0) {
				if (((sb1.slot4.slot + i) == (pb3.slot4.slot + j)) || (sb1.slot4.slot + i + j) == pb3.slot4.slot) {
					if (sb1.slot4.slot < 52 && pb3.slot4.slot < 52) {
						pair[0] = sb1.slot4;
						pair[1] = pb3.slot4;
						return pair;
					}
				}
			}
		}

		return null;
	}

	// Returns the first piece of the section that is the given step away from the test piece, after marking it.
	public static EffectActor findAdjacentTile(EffectActor test, int firstStep, int secondStep, PlaySection pb1) {
		if (pb1 == null) {
			return null;
		}

		if (pb1.slot1.slot > 0) {
			if ((test.slot == pb1.slot1.slot + secondStep) && test.slot < 52 && pb1.slot1.slot < 52) {
				BoardScreen.markTarget(pb1.slot1);
				return pb1.slot1;
			}
		}
		if (pb1.slot1.slot > 0) {
			if ((test.slot + firstStep == pb1.slot1.slot) && test.slot < 52 && pb1.slot1.slot < 52) {
				BoardScreen.markTarget(pb1.slot1);
				return pb1.slot1;
			}
		}

		if (pb1.slot2.slot > 0) {
			if ((test.slot == pb1.slot2.slot + secondStep) && test.slot < 52 && pb1.slot2.slot < 52) {
				BoardScreen.markTarget(pb1.slot2);
				return pb1.slot2;
			}
		}
		if (pb1.slot2.slot > 0) {
			if ((test.slot + firstStep == pb1.slot2.slot) && test.slot < 52 && pb1.slot2.slot < 52) {
				BoardScreen.markTarget(pb1.slot2);
				return pb1.slot2;
			}
		}

		if (pb1.slot3.slot > 0) {
			if ((test.slot == pb1.slot3.slot + secondStep) && test.slot < 52 && pb1.slot3.slot < 52) {
				BoardScreen.markTarget(pb1.slot3);
				return pb1.slot3;
			}
		}
		if (pb1.slot3.slot > 0) {
			if ((test.slot + firstStep == pb1.slot3.slot) && test.slot < 52 && pb1.slot3.slot < 52) {
				BoardScreen.markTarget(pb1.slot3);
				return pb1.slot3;
			}
		}

		if (pb1.slot4.slot > 0) {
			if ((test.slot == secondStep + pb1.slot4.slot) && test.slot < 52 && pb1.slot4.slot < 52) {
				BoardScreen.markTarget(pb1.slot4);
				return pb1.slot4;
			}
		}
		if (pb1.slot4.slot > 0) {
			if ((firstStep + test.slot == pb1.slot4.slot) && test.slot < 52 && pb1.slot4.slot < 52) {
				BoardScreen.markTarget(pb1.slot4);
				return pb1.slot4;
			}
		}

		return null;
	}
}
