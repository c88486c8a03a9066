/*
 * Converts one decoded analyser record into a UrineAnalyze entity. Each reading code is
 * range-checked and then used as an index into a string-array resource, except pH, which becomes a
 * number, and user, which becomes a letter. Any code outside a mapper's accepted range, including
 * the 9 that the parser stores for an absent reading, throws IllegalArgumentException, so convert
 * fails for the whole record. The string arrays are loaded again from resources on every call.
 */
package app.urine.mapping;

import android.content.Context;

import domain.models.entities.UrineAnalyze;
import domain.models.responses.UrineAnalyserStruct;

import java.util.concurrent.TimeUnit;

import ru.etta.R;

import app.urine.convert.UrineAnalyzeConverter;

public final class UrineAnalyserMapper implements UrineAnalyzeConverter {

	private final Context context;

	public UrineAnalyserMapper(Context context) {
		this.context = context;
	}

	/**
	 * Accepts codes 0–3 only; the switch rejects negative and larger values before indexing, so
	 * bilirubin_mapping needs at least four entries. The other string mappers follow the same
	 * pattern with their own upper bound, from 1 for nitrites to 5 for glucose and relative
	 * density.
	 */
	private final String mapBilirubin(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.bilirubin_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение билирубина");
			}
		}
		return mapping[x];
	}

	private final String mapBloodInUrine(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.blood_in_urine_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3:
			case (byte) 4: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение крови в моче");
			}
		}
		return mapping[x];
	}

	private final String mapGlucose(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.glucose_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3:
			case (byte) 4:
			case (byte) 5: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение глюкозы");
			}
		}
		return mapping[x];
	}

	private final String mapKetoneBodies(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.ketone_bodies_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение кетоновых тел");
			}
		}
		return mapping[x];
	}

	private final String mapLeukocyte(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.leukocyte_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3:
			case (byte) 4: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение лейкоцитов");
			}
		}
		return mapping[x];
	}

	private final String mapNitrites(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.nitrites_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение нитритов");
			}
		}
		return mapping[x];
	}

	/**
	 * Adds 5 to the code: 0 maps to 5 and 4 maps to 9.
	 */
	private final byte mapPh(byte x) {
		byte b;
		switch (x) {
			case (byte) 0: {
				b = (byte) 5;
				break;
			}
			case (byte) 1: {
				b = (byte) 6;
				break;
			}
			case (byte) 2: {
				b = (byte) 7;
				break;
			}
			case (byte) 3: {
				b = (byte) 8;
				break;
			}
			case (byte) 4: {
				b = (byte) 9;
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение PH мочи");
			}
		}
		return b;
	}

	private final String mapProtein(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.protein_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3:
			case (byte) 4: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение белка");
			}
		}
		return mapping[x];
	}

	private final String mapRelativeDensity(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.relative_density_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3:
			case (byte) 4:
			case (byte) 5: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение относительной плотности");
			}
		}
		return mapping[x];
	}

	private final String mapUrobilinogen(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.urobilinogen_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение уробилиногена");
			}
		}
		return mapping[x];
	}

	@Override
	public UrineAnalyze convert(UrineAnalyserStruct request) {
		// The constructor arguments are positional, so their order must match UrineAnalyze. The
		// creation time is taken now, the analysis time is the device timestamp, and the item mask
		// is passed unchanged.
		return new UrineAnalyze(false, request.getId(), System.currentTimeMillis(), null, mapUser(request.getUser()), secondsToMillis(request.getAnalyzeDateTimestamp()), mapUrobilinogen(request.getUrobilinogen()), mapBloodInUrine(request.getBloodInUrine()), mapBilirubin(request.getBilirubin()), mapKetoneBodies(request.getKetoneBodies()), mapGlucose(request.getGlucose()), mapProtein(request.getProtein()), mapPh(request.getUrinePh()), mapNitrites(request.getNitrites()), mapLeukocyte(request.getLeukocyte()), mapRelativeDensity(request.getRelativeDensity()), mapAscorbicAcid(request.getAscorbicAcid()), request.getItem());
	}

	/**
	 * Device user index 0–5 becomes letter A–F.
	 */
	private final char mapUser(int user) {
		char c;
		switch (user) {
			case 0: {
				c = 'A';
				break;
			}
			case 1: {
				c = 'B';
				break;
			}
			case 2: {
				c = 'C';
				break;
			}
			case 3: {
				c = 'D';
				break;
			}
			case 4: {
				c = 'E';
				break;
			}
			case 5: {
				c = 'F';
				break;
			}
			default: {
				throw new IllegalArgumentException("Unknown user in urine analyse");
			}
		}
		return c;
	}

	/**
	 * parseStruct stores whole seconds, so 1,700 s becomes 1,700,000 ms here.
	 */
	private final long secondsToMillis(long seconds) {
		return TimeUnit.SECONDS.toMillis(seconds);
	}

	private final String mapAscorbicAcid(byte x) {
		String[] mapping = context.getResources().getStringArray(R.array.ascorbic_acid_mapping);
		switch (x) {
			case (byte) 0:
			case (byte) 1:
			case (byte) 2:
			case (byte) 3:
			case (byte) 4: {
				break;
			}
			default: {
				throw new IllegalArgumentException("Недействительное значение кислоты аскорбиновой");
			}
		}
		return mapping[x];
	}
}
