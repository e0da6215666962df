/*
 * Loads images from a packed resource. The resource holds one unsigned count byte, then a two-byte
 * little-endian size per image, then each image's bytes followed by one extra byte. createImage
 * skips the first size images and decodes the next number into the caller's array, and the
 * single-image overload wraps it with a one-element array. Exceptions are swallowed, leaving
 * unfilled slots as they were.
 */
package tordeRia;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class GameTools {
	//获得图片数组
	
	//用来存放图片大小和图片数据的变量
	public int[] image_size;  //图片大小变量 
	private static byte[] byteArray;  //图片源数据缓冲区

	private static InputStream input;  //定义输入流
	
	//加载图片，array的长度至少为要创建的图片数
	//file为图片资源文件，size为要跳过的个数，number为要创建的个数
	//需要新建一个图片数组，然后把他传进来
	public void createImage(Image[] array,String file,int size,int number){
		try
		{
			int count = 1;  //读取位置计数
			input = getClass().getResourceAsStream(file);	//读取资源文件
			DataInputStream dataInput = new DataInputStream(input);			//包装为数据输入流
			int imageCount = dataInput.readUnsignedByte();		//获取图片数
			image_size = new int[imageCount];
			for(int i=0; i<imageCount; i++)		//取得每个图片的大小
			{
				byte low = dataInput.readByte();
				byte high = dataInput.readByte();
				// The low byte is masked to unsigned. For example, low 0x10 and high 0x02 give
				// 0x0210, which is 528 bytes.
				image_size[i] = (high << 8) | (low & 0xff);
				if(i <= number) count+=2;
			}
			for(int i = 0; i < size; i++)	//跳过不需要读取的图片
			{
				// The +1 also skips the extra byte stored after each image.
				dataInput.skip(image_size[i] + 1);
			}
			for(int i = 0; i < number; i++)		//开始读取图片
			{
				byteArray = null;
				// The index is offset by size. For example, size 3 and number 2 read images 3 and
				// 4 into array[0] and array[1].
				byteArray = new byte[image_size[size + i]];		//为缓冲区重建实例，大小为当前要读取的图片的大小
				dataInput.readFully(byteArray);		//读取图片
				array[i] = Image.createImage(byteArray,0,byteArray.length);	//把读到的图片放入图片数组
				// Consumes the trailing byte so the next read starts at the following image.
				dataInput.readByte();		//读取多余的字节
				count = count + image_size[size + i] + 1;		//为下一次读取做准备
			}
		}
		catch(Exception e)
		{
		}
		finally
		{
			try
			{
				input.close();
			}
			catch(Exception e)
			{
			}
		}
	}
	
	//加载单图专用
	//file为图片资源文件
	//返回一个加载过的单图
	public Image createImage(String file,int size,int number){
		// If loading fails, the slot stays null and null is returned.
		Image[] array = new Image[1];
		createImage(array,file,size,number);
		return array[0];
	}
}
