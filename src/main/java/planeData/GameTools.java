/*
 * Loads numeric tables and images from packed resource files. readFromFile walks the record
 * headers of the data resource to the requested record, decodes its values into a flat int array
 * and leaves that record's dimensions in length_1..length_3. createArray_2 and createArray_3
 * reshape the flat array using those fields, so they rely on readFromFile having run first.
 * createImage reads a size table and then decodes a run of images into the caller's array.
 */
package planeData;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class GameTools
{
	
	/**
	 * Header type of the last record read: 1, 2 or 3 dimensions.
	 */
	byte type;
	/**
	 * Dimensions of the last record read; unused ones stay 1, so their product is the element
	 * count.
	 */
	int length_1,length_2,length_3;
	int[] Array_1;
	int[][] Array_2;
	int[][][] Array_3;
	private static byte datas[];
	private static InputStream is;
	/**
	 * Byte size of each image in the image resource, filled by createImage.
	 */
	public int image_size[];

	public void createArray_1(int caozuoshuzu)
	{
		Array_1=readFromFile("/gamedata.c",caozuoshuzu);
		
	}
	public void createArray_2(int caozuoshuzu)
	{
		int[] temp=readFromFile("/gamedata.c",caozuoshuzu);
		Array_2=new int[length_1][length_2];
		for(int i=0;i<temp.length;i++)
		{
			// Row-major split: with length_2 = 5, flat index 7 goes to row 1, column 2.
			int k=i/length_2;
			int m=i%length_2;
			Array_2[k][m]=temp[i];
		}
	}
	
	public void createArray_3(int caozuoshuzu)
	{
		int i=0,j=0,k=0,m=0;
		int[] temp=readFromFile("/gamedata.c",caozuoshuzu);
		Array_3=new int[length_1][length_2][length_3];
		for(i=0;i<length_1;i++)
		{
		for(j=0;j<length_2;j++)
		{
			for(k=0;k<length_3;k++)
			{
				// The last index varies fastest, matching the order the values were decoded.
				Array_3[i][j][k]=temp[m];
				m++;
				
			}
		}
	}
		
	}
	public int[] GetArray_1(int caozuoshuzu)   //取数组1
	 { 	                                         
	    createArray_1(caozuoshuzu);
		return Array_1;                    
     }
	public int[][] GetArray_2(int caozuoshuzu)   //取数组2
	 { 	                                         
	    createArray_2(caozuoshuzu);
		return Array_2;                    
     }
	public int[][][] GetArray_3(int caozuoshuzu)   //取数组3
	 { 	                                         
	    createArray_3(caozuoshuzu);
		return Array_3;                    
     }



	/**
	 * caozuoshuzu is the 1-based position of the record to load. For 3, the headers of records 1
	 * and 2 are read and their data skipped, then record 3's header is read and its data decoded.
	 */
	public int[] readFromFile(String filename,int caozuoshuzu)
	{
		 int length_skip=0;
		 int i=0;
		 int j=0,k=0;
		 int val;
		 int biaozhi = 0;
		 int biaozhiType=0;
		 type = 0;
		 DataInputStream dis = new DataInputStream(this.getClass().getResourceAsStream(filename));
		try
		{
		do
		{
			 // Reset on each pass so a 1D or 2D header leaves the unused dimensions at 1.
			 length_1=1; length_2=1; length_3=1;

             type=dis.readByte();
             System.out.println(" TYPE="+type);
		   switch (type)
		   {
		   case 1:
			   // Little-endian 16-bit: the low byte is masked to 0..255 and the high byte stays
			   // signed, so bytes 0x34,0x12 give 0x1234 and a high byte above 0x7F gives a
			   // negative value.
			   length_1=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   length_skip=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   break;
		   case 2:
			   length_1=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   length_2=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   length_skip=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   break;
		   case 3:
			   length_1=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   length_2=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   length_3=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   length_skip=(dis.readByte()&0xff)|(dis.readByte()<<8);
			   break;
		   default:System.out.println("ERROR TYPE!!!");
		   }
		   System.out.println(length_1+"+"+length_2+"+"+length_3);
		   // Only the target record's data is left in the stream; each earlier record is skipped
		   // by its stored byte length.
		   if(caozuoshuzu!=1)
		   {
			   System.out.println("skip:"+length_skip);
			   dis.skipBytes(length_skip);
		   }
		   caozuoshuzu--;
		 } while(caozuoshuzu!=0);

	    int[] temp=new int[length_1*length_2*length_3];
		// length_skip is reused here as the element count.
		length_skip=length_1*length_2*length_3;
		System.out.println(length_skip);
		for(int i1=0;i1<length_skip;i1++)
		{
			val=dis.readByte();
			// -128 marks a packed run: type 2 holds 16-bit values, type 3 repeats one byte
			if(val==-128)
			{
				System.out.println("biaozhi= "+val);
				biaozhiType=dis.readByte();
				System.out.println("biaozhiTYpe= "+biaozhiType);
				switch(biaozhiType)
				{
					case 2:
						biaozhi=dis.readByte();
						System.out.println("Num Of INT= "+biaozhi);
						for(int j1=1;j1<=biaozhi;j1++)
					  { 
						temp[i1]=(dis.readByte()&0xff)|(dis.readByte()<<8);
						System.out.println("INT=="+temp[i1]);	
						i1++;
					  }
						// Each packed value advanced i1 once, so this step back lets the outer
						// loop's i1++ land on the next free slot.
						i1--;
						break;
					case 3:
						// A count byte, then the byte to repeat: count 4 and value 7 writes 7 into
						// four consecutive slots.
						biaozhi=dis.readByte();
						val=dis.readByte();
						System.out.println("Num Of Byte= "+biaozhi);
						for(int j1=1;j1<=biaozhi;j1++)
						{ 
							temp[i1]=val;
							System.out.println("trhe same i="+i1+"   val"+temp[i1]);	
							i1++;
							
						}
						i1--;
						break;
				}
			}
			else
					{
				    temp[i1]=val;
					System.out.println("i="+i1+"   val"+temp[i1]);
				   }

				}
	return temp;
		}



		catch(EOFException e)
		{
			
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}finally
		{
			try
			{
				dis.close();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		// Reached only after an exception, so callers get null when the data ends early or cannot
		// be read.
		return null;

	}
	/**
	 * The resource holds a one-byte unsigned image count, a 16-bit little-endian size per image,
	 * then the image data. This skips the first startImg images by size and decodes EndImg images
	 * from index startImg on into img[0..EndImg-1]. Exceptions are printed and leave img filled up
	 * to the failure.
	 */
	public void createImage(Image[] img,String name,int startImg,int EndImg,Object obj)
	{
		int i;
		int position=1;
		int allImage=0;
		try{
			is=obj.getClass().getResourceAsStream("/"+name);
			DataInputStream dis=new DataInputStream(is);
		allImage=(dis.readUnsignedByte());
		System.out.println("AllImage"+allImage);
	    image_size=new int[allImage];
	    for(i=0;i<allImage;i++)
	    {
	    	image_size[i]=(dis.readByte()&0xff)|(dis.readByte()<<8);
	    	if(i<=EndImg)
	    		position+=2;
	    	System.out.println("image_size["+i+"]="+image_size[i]);
       }
	    for(i=0;i<startImg;i++)
	    {
	    	dis.skip(image_size[i]);
	    }
		for(int j=0;j<EndImg;j++)
		{
			datas=null;
			datas=new byte[image_size[startImg+j]];
			System.out.println("i="+j);
			// readFullyblocks until exactly that many bytes are read, or throws.
			dis.readFully(datas);
			img[j]=Image.createImage(datas,0,datas.length);
			// One byte after each image's data is read and discarded.
			dis.readByte();
			position+=image_size[startImg+j]+1;
		}


		}
		catch(Exception e)
		{
			e.printStackTrace();
	
			
		}
		finally
		{
			try
			{
				is.close();
			}
			catch(Exception e)
			{
			}
		}
		}

}
