/*
 * Tests the storage layer that the jobs rely on, with each test taking its database from
 * EttaDataBase.factory and closing it afterwards. Each body runs inside AppWiring.onBackground and
 * blocks on the RxJava results with blockingAwait and blockingGet. Deletion through a gateway only
 * marks a row as deleted: gateways stop returning it, while the DAOs still read it. Saving a
 * deleted analysis again makes it visible once more. Devices are keyed by address, with at most
 * one default.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.bluetooth.storage.BtDeviceRepositoryImpl;
import app.bluetooth.storage.UrineAnalyzeRepositoryImpl;
import app.bluetooth.storage.UroflowmeterAnalyseRepositoryImpl;
import app.storage.gateway.UrineAnalyzeGatewayImpl;
import app.storage.gateway.UroflowmeterGatewayImpl;
import app.urine.mapping.UrineAnalyserMapper;
import data.db.EttaDataBase;
import domain.models.entities.BtDevice;
import domain.models.entities.UrineAnalyze;
import domain.models.entities.UroflowmeterAnalyse;
import domain.models.responses.UrineAnalyserStruct;
import domain.models.values.Analyzer;

/** Storage: what the jobs rely on, through the gateways and repositories on an in-memory database. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private EttaDataBase database;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        database = EttaDataBase.factory.create(context, true);
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void urineAnalysesAreConvertedHiddenWhenDeletedRestoredAndSeen() {
        AppWiring.onBackground(() -> {
            Context context = RuntimeEnvironment.getApplication();
            // The gateway converts raw analyser structs into stored analyses through the mapper,
            // which reads label arrays from the context's resources.
            UrineAnalyzeGatewayImpl gateway = new UrineAnalyzeGatewayImpl(new UrineAnalyzeRepositoryImpl(database), new UrineAnalyserMapper(context));
            UrineAnalyserStruct first = new UrineAnalyserStruct();
            first.setId(7);
            // The struct's timestamp is in seconds. The id is 7, glucose and pH codes are 2, and
            // the second struct sets only id 8.
            first.setAnalyzeDateTimestamp(1_600_000_000L);
            first.setGlucose((byte) 2);
            first.setUrinePh((byte) 2);
            UrineAnalyserStruct second = new UrineAnalyserStruct();
            second.setId(8);
            gateway.saveAll(Arrays.asList(first, second)).blockingAwait();

            List<UrineAnalyze> stored = gateway.getAll().blockingGet();
            assertEquals(2, stored.size());
            UrineAnalyze analyze = stored.get(0).getAnalyseId() == 7 ? stored.get(0) : stored.get(1);
            // Seconds become milliseconds: 1,600,000,000 × 1000 = 1,600,000,000,000.
            assertEquals(1_600_000_000_000L, analyze.getAnalyseDateInMillis());
            // Glucose code 2 is stored as the third entry of the glucose_mapping array.
            assertEquals(context.getResources().getStringArray(R.array.glucose_mapping)[2], analyze.getGlucose());
            assertEquals(7, analyze.getUrinePh());
            // A freshly saved analysis has no see date, so it starts out unseen.
            assertNull(analyze.getSeeDateInMillis());
            // the result screen gets it as a parcel, its row id included
            android.os.Parcel parcel = android.os.Parcel.obtain();
            analyze.writeToParcel(parcel, 0);
            // The read position is rewound to 0 so the read starts where writing began.
            parcel.setDataPosition(0);
            assertEquals(analyze.getId(), UrineAnalyze.CREATOR.createFromParcel(parcel).getId());

            gateway.delete(analyze).blockingAwait();
            assertEquals(1, gateway.getAll().blockingGet().size());
            // The gateway shows one analysis, yet the DAO still returns both rows, one of them
            // flagged deleted.
            assertTrue(database.urineDao().getAll().get(0).isDeleted() || database.urineDao().getAll().get(1).isDeleted());
            gateway.save(analyze).blockingAwait();
            // Saving the deleted analysis again makes it visible through the gateway.
            assertEquals(2, gateway.getAll().blockingGet().size());

            // copy's arguments do not include the row id, so the id is set afterwards; the loop
            // below shows the update then reaches the same row.
            UrineAnalyze seen = analyze.copy(false, 7, analyze.getDbInsertionDateInMillis(), 123L, analyze.getUser(), analyze.getAnalyseDateInMillis(),
                    analyze.getUrobilinogen(), analyze.getBloodInUrine(), analyze.getBilirubin(), analyze.getKetoneBodies(), analyze.getGlucose(),
                    analyze.getProtein(), analyze.getUrinePh(), analyze.getNitrites(), analyze.getLeukocyte(), analyze.getRelativeDensity(),
                    analyze.getAscorbicAcid(), analyze.getItem());
            seen.setId(analyze.getId());
            gateway.update(seen).blockingAwait();
            for (UrineAnalyze each : gateway.getAll().blockingGet()) {
                // Only the updated row gets see date 123; the other stays unseen.
                assertEquals(each.getId() == analyze.getId() ? Long.valueOf(123L) : null, each.getSeeDateInMillis());
            }

            gateway.delete(analyze).blockingAwait();
            gateway.clearAll().blockingAwait();
            // The DAO read includes rows flagged deleted, so one row remains in the table after
            // delete and clearAll.
            assertEquals(1, database.urineDao().getAll().size());
            return null;
        });
    }

    @Test
    public void uroflowmeterAnalysesAreHiddenWhenDeletedRestoredAndSeen() {
        AppWiring.onBackground(() -> {
            UroflowmeterAnalyseRepositoryImpl repository = new UroflowmeterAnalyseRepositoryImpl(database);
            UroflowmeterGatewayImpl gateway = new UroflowmeterGatewayImpl(repository);
            // Stored through the repository and read back through the gateway, so both paths share
            // one table.
            repository.saveAllAnalyses(Arrays.asList(
                    new UroflowmeterAnalyse(false, 1000L, 2000L, null, 3, 9, new int[]{1, 2, 3}),
                    new UroflowmeterAnalyse(false, 5000L, 6000L, null, 4, 8, new int[0]))).blockingAwait();
            List<UroflowmeterAnalyse> stored = gateway.getAll().blockingGet();
            assertEquals(2, stored.size());
            UroflowmeterAnalyse analyse = stored.get(0).getAnalyseDateInMillis() == 1000L ? stored.get(0) : stored.get(1);
            // The int array of samples comes back element for element.
            assertTrue(Arrays.equals(new int[]{1, 2, 3}, analyse.getData()));

            gateway.delete(analyse).blockingAwait();
            // After the delete, only the analysis dated 5000 is still returned.
            assertEquals(Collections.singletonList(5000L), Collections.singletonList(gateway.getAll().blockingGet().get(0).getAnalyseDateInMillis()));
            gateway.save(analyse).blockingAwait();
            assertEquals(2, gateway.getAll().blockingGet().size());

            // Same values except see date 77; as with urine analyses, the id is copied over
            // separately.
            UroflowmeterAnalyse seen = analyse.copy(false, 1000L, 2000L, 77L, 3, 9, analyse.getData());
            seen.setId(analyse.getId());
            gateway.update(seen).blockingAwait();
            assertEquals(Long.valueOf(77L), database.uroflowmeterDao().getAll().get(0).getSeeDateInMillis());
            // The update neither hides nor duplicates the analysis.
            assertEquals(2, gateway.getAll().blockingGet().size());
            return null;
        });
    }

    @Test
    public void devicesAreKeyedByAddressWithOneDefault() {
        AppWiring.onBackground(() -> {
            BtDeviceRepositoryImpl repository = new BtDeviceRepositoryImpl(database, null);
            BtDevice analyser = new BtDevice("00:00:00:00:00:01", "ANA123", Analyzer.URINE_ANALYZER, false);
            BtDevice flowmeter = new BtDevice("00:00:00:00:00:02", "BLE DEVICE", Analyzer.UROFLOWMETER, false);
            // The static helper inserts both devices; neither is default yet.
            BtDeviceRepositoryImpl.insertMissingDevices(repository, Arrays.asList(analyser, flowmeter)).blockingAwait();

            repository.saveDevice(flowmeter).blockingAwait();
            // saveDevice makes the given device the default, and observeDevices yields that
            // default device.
            assertEquals(flowmeter.getMacAddr(), repository.observeDevices().blockingGet().getMacAddr());
            // a found device merged again keeps the stored default flag, takes its new name and adds no row
            BtDevice renamed = new BtDevice(flowmeter.getMacAddr(), "BLE DEVICE 2", Analyzer.UROFLOWMETER, false);
            BtDeviceRepositoryImpl.insertMissingDevices(repository, Collections.singletonList(renamed)).blockingAwait();
            assertTrue(database.deviceDao().findByMacAddr(flowmeter.getMacAddr()).isDefault());
            assertEquals("BLE DEVICE 2", database.deviceDao().findByMacAddr(flowmeter.getMacAddr()).getRawName());

            repository.saveDevice(analyser).blockingAwait();
            assertEquals(analyser.getMacAddr(), repository.observeDevices().blockingGet().getMacAddr());
            // Making another device default clears the flag on the previous one, keeping at most
            // one default.
            assertFalse(database.deviceDao().findByMacAddr(flowmeter.getMacAddr()).isDefault());

            repository.deleteDevice(analyser).blockingAwait();
            assertNull(database.deviceDao().findByMacAddr(analyser.getMacAddr()));
            assertNotNull(database.deviceDao().findByMacAddr(flowmeter.getMacAddr()));
            // With the default deleted, no default is left: observeDevices terminates, and it does
            // so with IllegalArgumentException.
            assertTrue(repository.observeDevices().test().awaitTerminalEvent());
            repository.observeDevices().test().assertError(IllegalArgumentException.class);
            return null;
        });
    }
}
