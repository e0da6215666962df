/*
 * Keeps a five-row ranking of {score, time, best combo} in maxIntegral and stores it in the MIDP
 * record store named save0, one 12-byte record per row. readScore loads the records into the rows.
 * compare tests a finished round against the last row, Compositor moves a replaced row up to its
 * rank, and SaveNew writes all rows back. Each load and save opens the store and closes it in a
 * finally block.
 */
package zhang;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * 
 * RecordStore
 * 
 * 用于存储游戏后的信息
 * 
 */
public class GameRecord {

	RecordStore recordStore;
	String recordName = "save0";
	/**
	 * compare and Compositor keep this in rank order: higher score first, then higher combo ([2]),
	 * then lower time ([1]).
	 */
	public int[][] maxIntegral = new int[5][3]; // 历史最高记录

	public boolean openRecord() {
		boolean result = true;
		try {
			// The true flag creates the store if it does not exist; a failure is reported by
			// returning false and printing a stack trace.
			recordStore = RecordStore.openRecordStore(recordName, true);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;

	}

	public boolean closeRecord() {

		boolean result = true;
		try {
			recordStore.closeRecordStore();
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	// 比较分数，新记录更好时替换排行榜的最后一名

	public boolean compare(int[] integralCount) {

		boolean change = false;

		// Only the last row is tested. A round enters if it beats that row's score, ties the score
		// with a higher combo, or ties both with a lower time. The caller's array is stored by
		// reference.
		if (integralCount[0] > maxIntegral[maxIntegral.length - 1][0]) {
			maxIntegral[maxIntegral.length - 1] = integralCount;
			change = true;
		} else if (integralCount[0] == maxIntegral[maxIntegral.length - 1][0]) {
			if (integralCount[2] > maxIntegral[maxIntegral.length - 1][2]) {
				maxIntegral[maxIntegral.length - 1] = integralCount;
				change = true;
			} else if (integralCount[2] == maxIntegral[maxIntegral.length - 1][2]) {
				if (integralCount[1] < maxIntegral[maxIntegral.length - 1][1]) {
					maxIntegral[maxIntegral.length - 1] = integralCount;
					change = true;
				}
			}
		}
		return change;
	}

	// 按序重组

	public void Compositor() {
		int[] temp;
		// Makes one bubble pass from the bottom up, which is enough when only the last row is out
		// of place. With scores 50, 40, 30, 20 and a new 35 in the last row, it swaps past 20 and
		// 30 and stays under 40.
		for (int i = maxIntegral.length - 1; i > 0; --i) {
			if (maxIntegral[i][0] > maxIntegral[i - 1][0]) {
				temp = maxIntegral[i];
				maxIntegral[i] = maxIntegral[i - 1];
				maxIntegral[i - 1] = temp;
			} else if (maxIntegral[i][0] == maxIntegral[i - 1][0]) {
				if (maxIntegral[i][2] > maxIntegral[i - 1][2]) {
					temp = maxIntegral[i];
					maxIntegral[i] = maxIntegral[i - 1];
					maxIntegral[i - 1] = temp;
				} else if (maxIntegral[i][2] == maxIntegral[i - 1][2]) {
					if (maxIntegral[i][1] < maxIntegral[i - 1][1]) {
						temp = maxIntegral[i];
						maxIntegral[i] = maxIntegral[i - 1];
						maxIntegral[i - 1] = temp;
					}
				}
			}
		}
	}

	// 从RecordStore存盘点读取数据到maxIntegral[][]

	public void readScore() {
		if (openRecord()) {
			try {
				if (recordStore.getNumRecords() != 0) // 检测存盘点中是否有记录
				{
					// Record IDs start at 1, so row i is read from record i+1, which holds three
					// ints written by SaveNew.
					for (int i = 0; i < recordStore.getNumRecords(); i++) {
						byte[] data = recordStore.getRecord(i + 1); // 取旧存盘点里存的数据
						ByteArrayInputStream bais = new ByteArrayInputStream(
								data);
						DataInputStream dais = new DataInputStream(bais);

						maxIntegral[i][0] = dais.readInt();
						maxIntegral[i][1] = dais.readInt();
						maxIntegral[i][2] = dais.readInt();

						dais.close();
						bais.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeRecord();
			}
		}
	}

	// 保存游戏排名信息

	public boolean SaveNew() {
		boolean ok = false;
		if (openRecord()) {
			try {
				for (int i = 0; i < maxIntegral.length; i++) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					DataOutputStream daos = new DataOutputStream(baos);
					daos.writeInt(maxIntegral[i][0]);
					daos.writeInt(maxIntegral[i][1]);
					daos.writeInt(maxIntegral[i][2]);
					byte[] newData = baos.toByteArray();
					// Appends a record when the store has fewer than i+1 records, so record i+1
					// exists before setRecord writes the same bytes into it.
					if (i >= recordStore.getNumRecords()) {
						recordStore.addRecord(newData, 0, newData.length);
					}
					recordStore.setRecord(i + 1, newData, 0, newData.length);

					daos.close();
					baos.close();
				}
				ok = true;

			} catch (Exception e) {
				// Any write error makes the save return false; the store is still closed in the
				// finally block.
				ok = false;
			} finally {
				closeRecord();
			}
		} else {
			System.out.println("保存失败");
		}
		return ok;
	}

}
