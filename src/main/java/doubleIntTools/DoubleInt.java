package doubleIntTools;

	/**
	 * Ein Koeffizient (double) mit seinem Exponenten (int).
	 */
	public class DoubleInt {

		private final double d;
		private final int i;

		public DoubleInt(double d, int i) {
			this.d = d;
			this.i = i;
		}

		public double getD() {
			return d;
		}

		public int getI() {
			return i;
		}
	}
