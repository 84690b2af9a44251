/*
 * Scores a QR module matrix for mask selection under four penalty rules: runs of same-colored
 * modules, 2×2 same-colored blocks, finder-like 1:1:3:1:1 patterns and dark/light imbalance. Each
 * rule reads the ByteMatrix array row-major as array[y][x], with 1 for dark. calculateTotalPenalty
 * sums only the horizontal and vertical run penalties, and the block, finder and balance scores
 * are separate calls. isMaskBitZero evaluates the eight mask formulas for one module, and the two
 * range checks serve the finder rule.
 */
package com.app.mobile1;

import com.google.zxing.qrcode.encoder.ByteMatrix;

// 评估给定二维矩阵的掩码效果，计算各项惩罚分。
public final class QrCodeMaskScorer {

	public static int calculateTotalPenalty(ByteMatrix matrix) {
		// For example, a single run of 7 dark modules in one row adds 5 from the horizontal pass,
		// plus whatever the columns contribute.
		return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
	}

	// 计算单方向上的连续同色模块惩罚分。
	public static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
		// 内循环上限，规定以[0,xMax)区间内的整数参与循环。
		int xMax = isHorizontal ? // 是水平方向吗？
			matrix.getWidth() : // 水平方向：每一行中包含的列数（宽度）。
			matrix.getHeight(); // 垂直方向：每一列中包含的行数（高度）。
		// 外循环上限，规定以[0,yMax)区间内的整数参与循环。
		int yMax = isHorizontal ? // 是水平方向吗？
			matrix.getHeight() : // 水平方向：逐行遍历。
			matrix.getWidth(); // 垂直方向：逐列遍历。

		byte[][] data = matrix.getArray();

		// 累计惩罚分。
		int sumPenalty = 0;

		// 外循环逐行（垂直方向时逐列）前进。
		for (int y = 0; y < yMax; y++) {
			// No module holds -1, so starting with it makes the first module of each line open a
			// new run without scoring anything.
			byte currentPatternColor = -1; // 当前连续区间的颜色。-1为未定义，0为白色，1为黑色。
			int currentPatternSize = 0; // 当前连续区间内模块个数。

			// 内循环逐个模块前进。
			for (int x = 0; x < xMax; x++) {
				// 本模块的颜色。
				byte modeColor;
				if (isHorizontal) {
					modeColor = data[y][x];
				} else {
					// For columns, x walks the rows and y picks the column, so data[x][y] stays
					// inside the height-by-width array.
					modeColor = data[x][y];
				}

				// 若本模块与当前区间同色，
				// 则累计区间大小后继续处理下一模块。
				if (modeColor == currentPatternColor) {
					currentPatternSize++;
				} else { // 若同色区间被打断，即本模块与区间颜色不同，
					// 则结算刚结束的区间。

					if (currentPatternSize >= 5) {
						// 5个及以上模块的连续区间才罚分。
						final int N1 = 3;
						// A run of n ≥ 5 scores 3 + (n − 5): 5 modules give 3 and 7 give 5.
						sumPenalty += N1 + (currentPatternSize - 5);
					}

					// 由本模块开始新的同色区间。
					currentPatternSize = 1;
					currentPatternColor = modeColor;
				}
			}

			// 到行末时最后区间仍有5个及以上模块，要追加一次结算。
			if (currentPatternSize >= 5) {
				final int N1 = 3;
				sumPenalty += N1 + (currentPatternSize - 5);
			}
		}
		return sumPenalty;
	}

	// 计算块（四连方）惩罚分。
	public static int countBlockPenalty(ByteMatrix matrix) {
		byte[][] array = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();

		int sumPenalty = 0;

		// 以2×2的最小块为单位，逐一遍历找到所有同色块。
		for (int y = 0; y < height - 1; y++) {
			for (int x = 0; x < width - 1; x++) {
				// 遍历2×2的块。
				byte value = array[y][x];
				if (value == array[y][x + 1] &&
					value == array[y + 1][x] &&
					value == array[y + 1][x + 1]) {
					// Blocks overlap, so a 3×3 same-colored area counts as four 2×2 blocks and
					// scores 12.
					sumPenalty++;
				}
			}
		}

		final int N2 = 3;
		return sumPenalty * N2;
	}

	// 计算定位图形酷似惩罚分。
	public static int countFinderPenalty(ByteMatrix matrix) {
		byte[][] array = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();

		int sumPenalty = 0;

		// 以1：1：3：1：1的 7 个模块为单位，逐一遍历。
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// 找一行中的 7 个模块。
				if ((x + 6) < width &&
					array[y][x] == 1 &&
					array[y][x + 1] == 0 &&
					array[y][x + 2] == 1 && // 1：1：3：1：1的 7 个模块。
					array[y][x + 3] == 1 &&
					array[y][x + 4] == 1 &&
					array[y][x + 5] == 0 &&
					array[y][x + 6] == 1 &&
					// 且左边或右边的4个模块中没有黑色模块，才真的罚分。
					(isRowRangeClear(array[y], x - 4, x) ||
						isRowRangeClear(array[y], x + 7, x + 11))) {
					sumPenalty++;
				}

				// 找一列中的 7 个模块。
				if ((y + 6) < height &&
					array[y][x] == 1 &&
					array[y + 1][x] == 0 &&
					array[y + 2][x] == 1 && // 1：1：3：1：1的 7 个模块。
					array[y + 3][x] == 1 &&
					array[y + 4][x] == 1 &&
					array[y + 5][x] == 0 &&
					array[y + 6][x] == 1 &&
					// 且上边或下边的4个模块中没有黑色模块，才真的罚分。
					(isColumnRangeClear(array, x, y - 4, y) ||
						isColumnRangeClear(array, x, y + 7, y + 11))) {
					sumPenalty++;
				}
			}
		}
		final int N3 = 40;
		return sumPenalty * N3;
	}

	// 计算黑白模块平衡惩罚分。
	public static int countBalancePenalty(ByteMatrix matrix) {
		// 统计黑色模块总量。
		int 个数_黑色模块 = 0;
		byte[][] array = matrix.getArray();

		int width = matrix.getWidth();
		int height = matrix.getHeight();

		for (int y = 0; y < height; y++) {
			byte[] arrayY = array[y];
			for (int x = 0; x < width; x++) {
				if (arrayY[x] == 1) {
					个数_黑色模块++;
				}
			}
		}

		int 个数_模块总数 = matrix.getHeight() * matrix.getWidth();

		// 黑色模块比例偏离50%，每满5%罚10分，不足5%不计。
		int sumPenalty = Math.abs(个数_黑色模块 * 2 - 个数_模块总数) * 10 / 个数_模块总数;

		final int N4 = 10;
		return sumPenalty * N4;
	}

	// 对于给定的掩码模式和模块坐标，掩码公式的结果为0吗？
	public static boolean isMaskBitZero(int maskPattern, int x, int y) {
		switch (maskPattern) {
			case 0:
				return ((y + x) & 1) == 0;
			case 1:
				return (y & 1) == 0;
			case 2:
				return x % 3 == 0;
			case 3:
				return (y + x) % 3 == 0;
			case 4:
				return ((y >>> 1) + (x / 3)) % 2 == 0;
			case 5:
				return ((y * x) & 1) + (y * x) % 3 == 0;
			case 6:
				return (((y * x) & 1) + (y * x) % 3) % 2 == 0;
			case 7:
				return ((y * x) % 3 + ((y + x) & 1)) % 2 == 0;
			default:
				// Only patterns 0 to 7 exist, and any other value throws.
				throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
		}
	}

	// 指定行中起始到结束范围内没有黑色模块(1)吗？越界部分忽略。
	public static boolean isRowRangeClear(byte[] row, int start, int end) {
		
		// Start is inclusive and end exclusive; an empty span or one fully out of range returns
		// true.
		for (int i = start; i < end; i++) {
			if (i >= 0) {
				if (i < row.length) {
					if (row[i] == 1) {
						return false;
					}
				}
			}
		}

		return true;
	}

	// 指定列中起始到结束范围内没有黑色模块(1)吗？越界部分忽略。
	public static boolean isColumnRangeClear(byte[][] matrix, int column, int start, int end) {
		
		for (int i = start; i < end; i++) {
			if (i >= 0) {
				if (i < matrix.length) {
					// Here i indexes rows, so the span runs vertically down one column.
					if (matrix[i][column] == 1) {
						return false;
					}
				}
			}
		}

		return true;
	}

	
}
