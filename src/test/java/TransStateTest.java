/*
 * Checks Trans_State arithmetic: the reflection and final values that ignition derives for
 * resistance and conductance loads, the plot ceilings for short and open loads, and the step at
 * which the scan registers pick up the reflected wave.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransStateTest {

	@Test
	public void ignitionForAResistanceAndForAConductanceLoad() {
		Trans_State s = new Trans_State();
		s.Resistance = 150.0;
		s.ignition();
		// The expected values fit a 50 ohm line and a unit source behind 200 ohms: Gamma = (150 -
		// 50)/(150 + 50) = 0.5 and V = 150/(150 + 200).
		assertEquals(0.5, s.GammaLoad, 1e-12);
		assertEquals(150.0/350.0, s.Vinfinity, 1e-12);
		assertEquals(1.0/350.0, s.Iinfinity, 1e-12);
		assertEquals(150.0/350.0/350.0, s.Pinfinity, 1e-12);
		assertEquals(1.0/150.0, s.Conductance, 1e-12);

		s.is_Load_Ztype = false;
		s.Conductance = 0.04;
		s.ignition();
		assertEquals(-1.0/3.0, s.GammaLoad, 1e-12);
		assertEquals(1.0/9.0, s.Vinfinity, 1e-12);
		assertEquals(0.04/9.0, s.Iinfinity, 1e-12);
		// With a conductance load ignition works the other way, deriving Resistance = 1/0.04 = 25,
		// so Gamma = (25 - 50)/75 = -1/3.
		assertEquals(25.0, s.Resistance, 1e-9);
	}

	@Test
	public void plotRangeCoversOvershootShortAndOpenLoads() {
		Trans_State s = new Trans_State();
		s.Rg = 50.0;
		s.Resistance = 10.0;
		assertEquals(0.5, s.getYRangeMax(1), 1e-12);

		s.Resistance = 0.0;
		assertEquals(1.0, s.getYRangeMax(1), 1e-12);
		assertEquals(2*0.01*0.01*50.0, s.getYRangeMax(3), 1e-12);

		s.is_Load_Ztype = false;
		s.Conductance = 0.0;
		// An open end doubles the wave, so this ceiling is twice the 1.0 of the short.
		assertEquals(2.0, s.getYRangeMax(1), 1e-12);
		assertEquals(0.02, s.getYRangeMax(2), 1e-12);
		assertEquals(2*0.5*0.5/50.0, s.getYRangeMax(3), 1e-12);
	}

	@Test
	public void registersTakeTheRoundTripAtTwoTravelTimes() {
		Trans_State s = new Trans_State();
		for (int i = 0; i < 71; i++)
			s.increment();
		s.ScanTransientVoltage();
		assertEquals(0.0, s.Vold, 0.0);
		assertEquals(0.2, s.Vnew, 1e-12);

		// One more step reaches two travel times, and the old register first shows the returned
		// wave.
		s.increment();
		s.ScanTransientVoltage();
		assertEquals(0.26667, s.Vold, 1e-5);
		assertEquals(0.04, s.Vnew, 1e-12);

		// Pulse power on a 101 mm line, where 720 steps of DeltaT fall just short of 2T: the
		// current registers take the round trip on the same step as the voltage registers.
		s = new Trans_State();
		s.lineLength = 101.0;
		s.IsStepOn = false;
		s.RiseTime = 1e-12;
		s.ignition();
		for (int i = 0; i < 72; i++) {
			s.increment();
			s.ScanTransientPower();
		}
		assertEquals(0.26667, s.Vold, 1e-5);
		assertEquals(0.0026667, s.Iold, 1e-7);
		assertEquals(0.0008, s.Inew, 1e-12);
	}
}
