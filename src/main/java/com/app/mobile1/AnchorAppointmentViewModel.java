/*
 * Loads one anchor's appointment list into the inherited listLiveData, and books or cancels an
 * appointment for a schedule. Callers must set anchorId through setAnchorId before calling
 * loadData or saveAppointment, because both pass it to the repository. Each request's subscription
 * is handed to addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.AnchorAppointment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播预约VM
 */
public class AnchorAppointmentViewModel extends BaseViewModel2<AnchorAppointment> {
    public String anchorId;
    public LiveApiRepository appointmentRepository = new LiveApiRepository();

    public AnchorAppointmentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        // Each outcome posts a new Resource, so observers see one value per request.
        addDisposable(appointmentRepository.fetchAnchorOrders(
                anchorId,
                new ResultCallback11<List<AnchorAppointment>>() {
                    @Override
                    public void onSuccess(List<AnchorAppointment> result) {
                        Resource<List<AnchorAppointment>> listLiveDataResult = new Resource<>();
                        // A null result becomes an empty list, so observers that read the data get
                        // a list and not null.
                        if (result == null) {
                            listLiveDataResult.setData(new ArrayList<>());
                        } else {
                            listLiveDataResult.setData(result);
                        }
                        listLiveData.setValue(listLiveDataResult);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Resource<List<AnchorAppointment>> listLiveDataResult = new Resource<>();
                        // A failure posts a Resource that carries only the server code and
                        // message, with no data.
                        listLiveDataResult.setError(code, message);
                        listLiveData.setValue(listLiveDataResult);
                    }
                }
        ));
    }

    /**
     * 预约
     */
    public void saveAppointment(boolean cancel, String scheduleId, ResultCallback11<String> resultCallback11) {
        // With cancel true, only scheduleId is sent to cancelMatchAppointment; with cancel false,
        // the booking also sends anchorId. The outcome goes to the caller's callback and never to
        // listLiveData.
        addDisposable(cancel
                ? appointmentRepository.cancelMatchAppointment(scheduleId, resultCallback11)
                : appointmentRepository.addAppointmentWithAnchor(scheduleId, anchorId, resultCallback11));
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
