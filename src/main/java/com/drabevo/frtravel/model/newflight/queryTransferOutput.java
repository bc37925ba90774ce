/*
 * Holds one transfer query result: a result code and message plus a transfer city, its reach and
 * leave times and a remark, all as plain strings with matching getters and setters.
 */
package com.drabevo.frtravel.model.newflight;

public class queryTransferOutput {
    /**
     * The field and accessors are spelled Reslutcode (getReslutcode), unlike Resultcode in
     * SearchCanbinOutput, so code reading the result code must use this spelling.
     */
    private String  Reslutcode;

    private String  Resultmessage;

    private String TransferCity;

    private String ReachTime;

    private String LeaveTime;

    private String Remark;

    public String getReslutcode() {
        return Reslutcode;
    }

    public void setReslutcode(String reslutcode) {
        Reslutcode = reslutcode;
    }

    public String getResultmessage() {
        return Resultmessage;
    }

    public void setResultmessage(String resultmessage) {
        Resultmessage = resultmessage;
    }

    public String getTransferCity() {
        return TransferCity;
    }

    public void setTransferCity(String transferCity) {
        TransferCity = transferCity;
    }

    public String getReachTime() {
        return ReachTime;
    }

    public void setReachTime(String reachTime) {
        ReachTime = reachTime;
    }

    public String getLeaveTime() {
        return LeaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        LeaveTime = leaveTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
