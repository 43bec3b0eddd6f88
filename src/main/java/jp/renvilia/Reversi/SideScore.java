package jp.renvilia.Reversi;

import java.util.Arrays;

/**
 * Scores one edge or main diagonal for AI.GetSideScore. iSide holds the line's 8 cells in base 3,
 * cell i weighted 3^i: 0 empty, 1 own, 2 enemy. The line is played out as a one-line Reversi game
 * (a move must flip along the line, a side with no move passes, both stuck ends it), each side
 * choosing its best, and the result is own stones minus enemy stones at the end. Each line is
 * worked out once and kept.
 */
public class SideScore {

	/** Result when own side moves next. */
	static int iNextMyTurn;
	/** Result when the enemy moves next. */
	static int iNextEneTurn;

	static final int UNKNOWN = Integer.MIN_VALUE;
	static final int[] POW = {1, 3, 9, 27, 81, 243, 729, 2187};

	// Results indexed [mover - 1][line]: mover 1 is own side, 2 the enemy.
	static int[][] iMemo;

	public static void GetSideScore(int iSide) {
		iNextMyTurn = Play(iSide, 1);
		iNextEneTurn = Play(iSide, 2);
	}

	private static int Play(int iSide, int iMover) {
		if (iMemo == null) {
			iMemo = new int[2][3*3*3*3*3*3*3*3];
			Arrays.fill(iMemo[0], UNKNOWN);
			Arrays.fill(iMemo[1], UNKNOWN);
		}
		if (iMemo[iMover - 1][iSide] != UNKNOWN) {
			return iMemo[iMover - 1][iSide];
		}
		int iBest = UNKNOWN;
		for (int i = 0; i < 8; i++) {
			int iAfter = Move(iSide, i, iMover);
			if (iAfter < 0) { continue; }
			int iValue = Play(iAfter, 3 - iMover);
			// Own side takes the highest result, the enemy the lowest.
			if (iBest == UNKNOWN || (iMover == 1 ? iValue > iBest : iValue < iBest)) {
				iBest = iValue;
			}
		}
		if (iBest == UNKNOWN) {
			if (CanMove(iSide, 3 - iMover)) {
				iBest = Play(iSide, 3 - iMover);		// pass
			} else {
				iBest = 0;
				for (int i = 0; i < 8; i++) {
					int iCell = Cell(iSide, i);
					if (iCell == 1) { iBest++; }
					if (iCell == 2) { iBest--; }
				}
			}
		}
		iMemo[iMover - 1][iSide] = iBest;
		return iBest;
	}

	private static boolean CanMove(int iSide, int iMover) {
		for (int i = 0; i < 8; i++) {
			if (Move(iSide, i, iMover) >= 0) { return true; }
		}
		return false;
	}

	private static int Cell(int iSide, int i) {
		return (iSide / POW[i]) % 3;
	}

	/** The line after iMover plays cell i, or -1 when that move flips nothing. */
	private static int Move(int iSide, int i, int iMover) {
		if (Cell(iSide, i) != 0) { return -1; }
		int iAfter = iSide + iMover * POW[i];
		boolean bFlip = false;
		for (int iDir = -1; iDir <= 1; iDir += 2) {
			int k = i + iDir;
			while (k >= 0 && k < 8 && Cell(iSide, k) == 3 - iMover) { k += iDir; }
			if (k >= 0 && k < 8 && k != i + iDir && Cell(iSide, k) == iMover) {
				bFlip = true;
				for (int m = i + iDir; m != k; m += iDir) {
					iAfter += (iMover - (3 - iMover)) * POW[m];
				}
			}
		}
		return bFlip ? iAfter : -1;
	}
}
