/*
 * Reads packed binary resources. readFromFile walks through array records and skips ahead to the
 * mark-th one (1-based). Each record has a type byte 1–3, that many 16-bit dimensions and a 16-bit
 * byte count. It then decodes that record's values, including two run encodings. createArray_2 and
 * createArray_3 reshape the flat result using the dimensions that readFromFile leaves in
 * length_1..length_3. createImage reads a table of image sizes and builds a run of Images from the
 * bytes that follow.
 */
package obbeBex;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * 完成创建图片和从文件中创建数组的方法
 *
 */

public class GameTools {
	byte type;                      // 确定数组的格式
	int length_1, length_2, length_3; // 确定数组的长度
	int Array_1[], Array_2[][], Array_3[][][];
	private static byte[] byteArray;    // 图片内容
	private static InputStream input;   // 用于读取图片的输入流
	public int image_size[];            // 每幅图的大小

	/** 从文件中创建一维数组 */
	public void createArray_1(int mark) {
		Array_1 = readFromFile("/res/gamedata.c", mark);
	}
  
	/** 从文件中创建二维数组 */
	public void createArray_2(int mark) {
		int array[] = readFromFile("/res/gamedata.c", mark);
		// Fills in row-major order: with length_2 of 4, flat index 6 goes to [1][2].
		Array_2 = new int[length_1][length_2];
		for (int i = 0; i < array.length; i++) {
			int i1 = i / length_2;
			int i2 = i % length_2;
			Array_2[i1][i2] = array[i];
		}
	}

	/** 从文件中创建三维数组*/
	public void createArray_3(int mark) {
		int a[] = readFromFile("/res/gamedata.c", mark);
		int b = 0;
		Array_3 = new int[length_1][length_2][length_3];
		for (int i1 = 0; i1 < length_1; i1++)
			for (int i2 = 0; i2 < length_2; i2++)
				for (int i3 = 0; i3 < length_3; i3++) {
					Array_3[i1][i2][i3] = a[b];
					b++;
				}
	}

  // 获得一维数组
	public int[] GetArray_1(int mark) {
		createArray_1(mark);
		return Array_1;
	}

  // 获得二维数组
	public int[][] GetArray_2(int mark) {
		createArray_2(mark);
		return Array_2;
	}

  // 获得三维数组
	public int[][][] GetArray_3(int mark) {
		createArray_3(mark);
		return Array_3;
	}
	
	// 读取文件。
	public int[] readFromFile(String path, int mark) {
		int array[] = null;
		DataInputStream input = new DataInputStream(getClass().getResourceAsStream(path));
		try {
			int a = 0;        // 数组数据所占的字节数
			int previous;
			type = 0;
			// 跳过前面的数组，直到第 mark 个
			do {
				length_1 = 1;
				length_2 = 1;
				length_3 = 1;
				type = input.readByte();
				int a1,a2;
				switch (type) {
				case 1:
					a1=input.readByte();
					a1=a1 & 0xff;
					// The low byte is masked to 0–255, while the high byte keeps its sign, giving
					// a signed little-endian value. For example, the bytes 0x10, 0x01 give 272.
					length_1 =a1| (input.readByte()<<8);
					a2=input.readByte();
					a2=a2 & 0xff;
					a = a2 | (input.readByte()<<8);
					break;
				case 2:
					a=input.readByte();
					a=a & 0xff;
					length_1 = a | (input.readByte()<<8);
					a=input.readByte();
					a=a & 0xff;
					length_2 = a| (input.readByte()<<8);
					a1=input.readByte();
					a1=a1 & 0xff;
					a = a1 | (input.readByte()<<8);
					break;
				case 3:
					a=input.readByte();
					a=a & 0xff;
					length_1 = a | (input.readByte()<<8);
					a=input.readByte();
					a=a & 0xff;
					length_2 = a| (input.readByte()<<8);
					int b=input.readByte();
					b=b & 0xff;
					length_3 = b | (input.readByte()<<8);
					int c=input.readByte();
					c=c&0xff;
					a = c | (input.readByte()<<8);
					break;
				default:
					break;
				}
				// Skips each record before the target by its byte count. With mark 3, two records
				// are skipped and the third one's header is left just read.
				if (mark != 1) {
					input.skipBytes(a);
				}
				previous = mark;
				mark--;
			} while (previous != 1);
			int size = length_1 * length_2 * length_3;
			array = new int[size];
			for (int i = 0; i < size; i++) {
				byte number = input.readByte();
				// Any byte other than -128 is a plain value. A -128 byte starts a run whose next
				// byte picks the mode.
				if (number!=-128) {
					array[i] = number;
					continue;
				}
				switch (input.readByte()) {
				case 2:
					// 连续若干个两字节的数据
					int num2 = input.readByte();
					for (int i3 = 1; i3 <= num2; i3++) {
						int low = input.readByte();
						low=low&0xff;
						array[i] = low | (input.readByte()<<8);
						i++;
					}
					// The run loop left i one slot past the last value it filled, and i-- undoes
					// that before the outer i++. For example, the bytes -128, 3, 4, 7 fill four
					// slots with 7.
					i--;
					break;
				case 3:
					// 若干个相同的数据
					int num = input.readByte();
					int t = input.readByte();
					for (int i2 = 1; i2 <= num; i2++) {
						array[i] = t;
						i++;
					}
					i--;
					break;
				default:
					break;
				}
			}
			return array;
		} catch (EOFException e) {
			return null;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	// 生成图片
	public void createImage(Image[] image, String path, int image_star, int image_end) {
		int initialoffset = 1;
		try {
			input = getClass().getResourceAsStream(path);
			DataInputStream array = new DataInputStream(input);
			// 读取每幅图的大小
			int a1=array.readUnsignedByte();
			// The header is an unsigned count followed by that many signed 16-bit sizes.
			image_size = new int[a1];
			for (int i = 0; i < image_size.length; i++) {
				int a = array.readByte();
				image_size[i] = (a&0xff )|(array.readByte()<<8) ;
				if (i <= image_end) {
					initialoffset = initialoffset + 2;
				}
			}
			// 跳过前面的图片
			for (int i = 0; i < image_star; i++) {
				// Each image is followed by one marker byte, so skipping uses size + 1.
				array.skipBytes(image_size[i] + 1);
			}
			// 加载图片
			for (int i = 0; i < image_end; i++) {
				// image_end is a count, not an index. With star 24 and 6, images 24–29 load into
				// slots 0–5.
				byteArray = null;
				byteArray = new byte[image_size[image_star + i]];
				array.readFully(byteArray);
				image[i] =
					Image.createImage(byteArray, 0, byteArray.length); // 生成图片
				array.readByte(); // 跳过标识位
				initialoffset += image_size[image_star + i] + 1;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			try {
				input.close();
			} catch (Exception exception) {
			}
		}
	}

  // 返回一幅图片的对象
	public Image createImage(String path, int image_star, int image_end) {
		Image image[] = new Image[1];
		createImage(image, path, image_star, image_end);
		// Returns the one slot, which stays null if loading failed.
		return image[0];
	}
}
