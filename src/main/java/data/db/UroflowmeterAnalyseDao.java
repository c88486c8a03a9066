/*
 * Adds an observable lookup by id, a full listing and bulk deletion of uroflowmeter analyses to
 * the BaseDao operations.
 */
package data.db;

import androidx.lifecycle.LiveData;

import domain.models.entities.UroflowmeterAnalyse;

import java.util.List;

public abstract class UroflowmeterAnalyseDao implements BaseDao<UroflowmeterAnalyse> {
	public abstract LiveData<UroflowmeterAnalyse> getById(long id);

	public abstract List<UroflowmeterAnalyse> getAll();

    public abstract void deleteAll();
}
