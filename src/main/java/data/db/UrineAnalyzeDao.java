/*
 * Adds listing every urine analysis record and bulk deletion to the BaseDao operations.
 */
package data.db;

import domain.models.entities.UrineAnalyze;

import java.util.List;

public abstract class UrineAnalyzeDao implements BaseDao<UrineAnalyze> {
	public abstract List<UrineAnalyze> getAll();

	public abstract void deleteAll();
}
